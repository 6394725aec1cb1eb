/*
 * Sends a GraphQL mutation that moves chosen items of a requisition list into the cart, and turns
 * the reply into typed Kotlin objects. The two constructor values become the listId and itemIds
 * variables, which are written as ID scalars when the request body is composed with the minified
 * QUERY_DOCUMENT. On reply, parse hands the JSON to Data.invoke, which reads the mutation result,
 * then its cart and status, and last the cart's summary fragment. Each nested type reads its own
 * RESPONSE_FIELDS in order, and the marshaller methods walk the same tree back out to a writer.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment
import app.mad.libs.mageplatform.api.type.CustomType
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Mutation which adds the given items of a requisition list to the cart.
 */
data class AddOrderListItemsToCartMutation(
        val listId: String,
        val itemIds: List<String>
) : Mutation<AddOrderListItemsToCartMutation.Data, AddOrderListItemsToCartMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the variable names in QUERY_DOCUMENT, so listId "L1" with itemIds ["a", "b"]
    // gives {listId=L1, itemIds=[a, b]}. An empty itemIds list is still put in, as an empty list.
    override fun valueMap(): Map<String, Any> {
      val __result = mutableMapOf<String, Any>()
      __result.put("listId", listId)
      __result.put("itemIds", itemIds)
      return __result
    }

    // Writes the same two variables as the ID custom scalar, so the ScalarTypeAdapters given to
    // composeRequestBody decide how each value is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("listId", CustomType.ID, this@AddOrderListItemsToCartMutation.listId)
      // Items are written in list order, and an empty list produces an empty array rather than an
      // omitted field.
      writer.writeList("itemIds") { listItemWriter ->
        for (item in this@AddOrderListItemsToCartMutation.itemIds) {
          listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Builds the same root Data as Data.Mapper, and is the entry point the parser uses for the
   * response's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * The other three parse overloads all end here, either by wrapping a ByteString in a Buffer or
   * by supplying ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and turns persisted-query mode off. The overload below lets
   * the caller pick both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The raw and the exposed data types are both Data, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(
      val addRequisitionListItemsToCart: AddRequisitionListItemsToCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.addRequisitionListItemsToCart?.marshaller())
    }

    companion object {
      /**
       * The argument map binds requisitionListItemUids to the itemIds variable and
       * requisitionListUid to listId, matching QUERY_DOCUMENT. Because optional is true, a null
       * result is accepted and leaves addRequisitionListItemsToCart null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          responseName = "addRequisitionListItemsToCart",
          fieldName = "addRequisitionListItemsToCart",
          arguments = mapOf(
              "requisitionListItemUids" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "itemIds")
              ,
              "requisitionListUid" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "listId")
              ),
          optional = true,
          conditions = null
      )
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda runs only when the field holds an object, and it builds the nested result
        // from the sub-reader.
        val addRequisitionListItemsToCart = readObject<AddRequisitionListItemsToCart>(RESPONSE_FIELDS[0])
        {
          reader -> AddRequisitionListItemsToCart.invoke(reader)
        }
        Data(
            addRequisitionListItemsToCart = addRequisitionListItemsToCart
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * Holds the mutation's reply: a boolean status, plus the updated cart when the server returns
   * one.
   */
  data class AddRequisitionListItemsToCart(
      val __typename: String = "AddRequisitionListItemsToCartOutput",
      val cart: Cart?,
      val status: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AddRequisitionListItemsToCart.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AddRequisitionListItemsToCart.cart?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[2], this@AddRequisitionListItemsToCart.status)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forObject(
          responseName = "cart",
          fieldName = "cart",
          arguments = null,
          optional = true,
          conditions = null
      ),
          ResponseField.forBoolean(
          responseName = "status",
          fieldName = "status",
          arguments = null,
          optional = false,
          conditions = null
      )
      )

      operator fun invoke(reader: ResponseReader): AddRequisitionListItemsToCart = reader.run {
        // The non-null assertion makes a missing or null __typename throw a NullPointerException
        // rather than build a partial result. Status at the read below is handled the same way.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null cart is kept as null, so a reply can carry a status without any cart data.
        val cart = readObject<Cart>(RESPONSE_FIELDS[1])
        {
          reader -> Cart.invoke(reader)
        }
        val status = readBoolean(RESPONSE_FIELDS[2])!!
        AddRequisitionListItemsToCart(
            __typename = __typename,
            cart = cart,
            status = status
        )
      }

      fun Mapper(): ResponseFieldMapper<AddRequisitionListItemsToCart> =
          ResponseFieldMapper.invoke { reader ->
        AddRequisitionListItemsToCart.invoke(reader)
      }
    }
  }

  /**
   * The cart's own data lives in fragments. The wrapper keeps only __typename, which is read
   * before the fragment.
   */
  data class Cart(
      val __typename: String = "Cart",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
      // Fragment fields go into the same writer as the cart's __typename, so they sit at the
      // cart's level and are not nested under a key.
      this@Cart.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      )
      )

      operator fun invoke(reader: ResponseReader): Cart = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader, which means the same JSON object as the cart,
        // not a child object.
        val fragments = Fragments.invoke(reader)
        Cart(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { reader ->
        Cart.invoke(reader)
      }
    }

    /**
     * Groups the named fragments the cart selection spreads in. Here that is only
     * CartSummaryFragment, which supplies id, total_quantity and prices.
     */
    data class Fragments(
        val cartSummaryFragment: CartSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.cartSummaryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
        )
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The non-null assertion throws if readFragment yields null, so a Cart is never built
          // without its summary.
          val cartSummaryFragment = readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartSummaryFragment.invoke(reader)
          }!!
          Fragments(
              cartSummaryFragment = cartSummaryFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }

  /**
   * QUERY_DOCUMENT is built with trimMargin to drop the leading pipes, and ${'$'} puts a literal
   * dollar sign where Kotlin would otherwise interpolate. The minifier then collapses whitespace.
   * OPERATION_ID is the value operationId() returns for this document.
   */
  companion object {
    /**
     * The query document
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |mutation AddOrderListItemsToCart(${'$'}listId: ID!, ${'$'}itemIds: [ID!]!) {
    |  addRequisitionListItemsToCart(requisitionListItemUids: ${'$'}itemIds, requisitionListUid: ${'$'}listId) {
    |    __typename
    |    cart {
    |      __typename
    |      ...CartSummaryFragment
    |    }
    |    status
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
     * The id of this operation
     */
    const val OPERATION_ID: String = "7e6c6561187ecbc8e5baeba1967d1de8018bd1beb5ebbbdf6e8afb96945deae3"

    /**
     * The returned name equals the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddOrderListItemsToCart"
    }
  }
}
