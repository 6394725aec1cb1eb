/*
 * Defines the ReorderOrder GraphQL mutation for Apollo: it sends one order number and reads back a
 * summary of the resulting cart. On the way out, the variables object and QUERY_DOCUMENT are
 * combined by OperationRequestBodyComposer into the request body. On the way back, each parse
 * overload ends in SimpleOperationResponseParser, which uses responseFieldMapper to build Data.
 * Data builds ReorderItems, which builds Cart, which builds Fragments and then
 * CartSummaryFragment, all from the same reader. Each nested type's marshaller writes the same
 * fields back out in the same order.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReorderOrderMutation(
  val orderNumber: String
) : Mutation<ReorderOrderMutation.Data, ReorderOrderMutation.Data, Operation.Variables> {
  /**
   * The field is skipped by Java serialization. Because it is not a constructor parameter, it also
   * takes no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // The key "orderNumber" here and in the marshaller must match the $orderNumber variable
      // declared in QUERY_DOCUMENT, or the server receives the variable without the name it
      // expects.
      override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put("orderNumber", orderNumber)
      }

      override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeString("orderNumber", orderNumber)
        }
      }
    }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader positioned on the response's data object, so
   * reading starts at Data's root fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
    Data(it)
  }

  override
      fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into an okio Buffer so both byte-based overloads reuse the
   * BufferedSource path.
   */
  override
      fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one without arguments always embed the full query text and never use
   * persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@ReorderOrderMutation,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this@ReorderOrderMutation,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * If withQueryDocument is false, only OPERATION_ID identifies the operation, so the server must
   * already recognise that id.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@ReorderOrderMutation,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The wrapped data type is Data itself, so the value is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "4c9ddc4023f14e036a21d07a651a90077174101a7e13abc594a545637beec497"

    /**
     * The text is minified once, when the companion object is initialised. Inside the raw string,
     * ${'$'} produces a literal dollar sign, and trimMargin strips each line's leading '|'.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation ReorderOrder(${'$'}orderNumber: String!) {
        |  reorderItems(orderNumber: ${'$'}orderNumber) {
        |    __typename
        |    cart {
        |      __typename
        |      ...CartSummaryFragment
        |    }
        |  }
        |}
        |fragment CartSummaryFragment on Cart {
        |  __typename
        |  id
        |  total_quantity
        |  prices {
        |    __typename
        |    grand_total {
        |      __typename
        |      currency
        |      value
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The name returned here must stay equal to the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReorderOrder"
    }
  }

  data class Data(
    val reorderItems: ReorderItems?
  ) : Operation.Data {
    /**
     * When reorderItems is null, writeObject receives null and the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], reorderItems?.marshaller())
    }

    companion object {
      /**
       * The argument map tells Apollo that reorderItems takes the orderNumber variable. The true
       * flag marks the field as optional, which is why Data.reorderItems is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("reorderItems", "reorderItems", mapOf<String, Any>(
          "orderNumber" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          )
        ), true, null)
      )

      /**
       * readObject returns null when reorderItems is null, and the lambda then is not called.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reorderItems = reader.readObject<ReorderItems>(RESPONSE_FIELDS[0]) {
            ReorderItems(it)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
        Data(it)
      }
    }
  }

  data class ReorderItems(
    val __typename: String = "ReorderItemsOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("cart", "cart", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so a null __typename or cart in the response makes
       * the !! throw a NullPointerException instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): ReorderItems = ReorderItems(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) {
            Cart(it)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<ReorderItems> = ResponseFieldMapper.invoke<ReorderItems> {
        ReorderItems(it)
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same object as Cart's own fields rather than
      // nested under a new key, matching how the query spreads CartSummaryFragment inside cart.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from this same reader, so CartSummaryFragment reads its id,
       * total_quantity and prices from the cart object itself.
       */
      operator fun invoke(reader: ResponseReader): Cart = Cart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke<Cart> {
        Cart(it)
      }
    }

    data class Fragments(
      val cartSummaryFragment: CartSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(cartSummaryFragment.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename. readFragment can therefore decide from the
         * object's type whether the fragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            cartSummaryFragment = reader.readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) {
                  CartSummaryFragment(it)
                }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke<Fragments> {
          Fragments(it)
        }
      }
    }
  }
}
