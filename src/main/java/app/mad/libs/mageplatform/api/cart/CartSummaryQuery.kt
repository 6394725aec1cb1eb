/*
 * Builds and decodes the Apollo GraphQL query that fetches a cart's summary for one cart id. The
 * query's variable map and input marshaller both write cart_id, and the request body carries the
 * minified QUERY_DOCUMENT. On response, SimpleOperationResponseParser hands a reader to
 * Data.invoke. That reader then passes down through Cart.invoke and Fragments.invoke into
 * CartSummaryFragment, each level reading its RESPONSE_FIELDS by index. The marshallers write the
 * same fields back in the same order.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * cart_id is the query's only variable, and as a data class property it also defines equality and
 * hashing of two queries.
 */
data class CartSummaryQuery(val cart_id: String) : Query<CartSummaryQuery.Data, CartSummaryQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Marked transient so Java serialization skips this anonymous object, which captures the
   * enclosing query to read cart_id lazily.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $cart_id variable name in QUERY_DOCUMENT and the variableName in
      // Data.RESPONSE_FIELDS, or the argument resolves to nothing.
      result["cart_id"] = this@CartSummaryQuery.cart_id
      
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller(fun(writer: InputFieldWriter) {
        writer.writeString("cart_id", this@CartSummaryQuery.cart_id)
      })
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer routes both input forms through the same BufferedSource
   * parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always include the full query text and never use
   * automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Lets the caller drop the query text or enable persisted queries, for example sending only the
   * operation id on a retry.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  data class Data(
    /**
     * The cart contents
     */
    val cart: Cart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cart?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader that cart's cart_id argument comes from the variable
       * named cart_id, and true marks the field nullable.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("cart", "cart",
            mapOf<String, Any>("cart_id" to mapOf<String, Any>("kind" to "Variable", "variableName"
                    to "cart_id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the server returns null for cart, so Data.cart stays null
        // instead of failing.
        val cart = readObject<Cart>(RESPONSE_FIELDS[0]) { reader -> 
          Cart.invoke(reader) 
        }

        Data(
          cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper(fun(reader: ResponseReader):
          Data {
        return invoke(reader)
      })
    }
  }

  /**
   * The cart contents
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same object as __typename, not nested, mirroring how
      // the spread flattens them in the response.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cart = reader.run {
        // __typename is declared non-nullable, so a missing value throws here rather than building
        // a Cart without a type.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the spread fragment's fields sit beside
        // __typename in the cart object.
        val fragments = Fragments.invoke(reader)

        Cart(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper(fun(reader: ResponseReader):
          Cart {
        return invoke(reader)
      })
    }

    data class Fragments(
      val cartSummaryFragment: CartSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        val resFieldCartSummaryFragment = cartSummaryFragment.marshaller()
        writer.writeFragment(resFieldCartSummaryFragment)
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! turns an absent fragment into a NullPointerException, keeping
          // cartSummaryFragment non-null for callers.
          val cartSummaryFragment = 
            reader.readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartSummaryFragment.invoke(reader)
          }!!

          Fragments(
            cartSummaryFragment = cartSummaryFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper(fun(reader: ResponseReader):
            Fragments {
          return invoke(reader)
        })
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the identifier for this exact query text, so it must change
     * whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String =
        "c2cf33fc2b1563a4d0cfca9d2d92f2662fa4263c12eed7e2bdeb34b48d8d9669"

    /**
     * trimMargin strips the leading pipes, ${'$'} emits a literal dollar sign inside the raw
     * string, and minify collapses whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query CartSummary(${'$'}cart_id: String!) {
          |  cart(cart_id: ${'$'}cart_id) {
          |    __typename
          |    ...CartSummaryFragment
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
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the operation name declared in QUERY_DOCUMENT, which servers use to pick the
      // operation.
      override fun name(): String = "CartSummary"
    }
  }
}
