/*
 * Sends a GraphQL mutation that adds a list of cart items to an existing cart, and maps the reply
 * into typed objects. The outer class holds the two variables, serves the minified query document,
 * operation id and name, and builds request bodies through OperationRequestBodyComposer. The parse
 * overloads hand response bytes to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper. Reading then descends from Data to AddProductsToCart, then to Cart with its
 * CartSummaryFragment and to the list of User_error. Each companion reads fields by index from its
 * RESPONSE_FIELDS array, and each marshaller writes the same fields back in the same order.
 */
package app.mad.libs.mageplatform.api.giftregistry

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment
import app.mad.libs.mageplatform.api.type.CartItemInput
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, equality and hashCode cover only cartId and cartItems, so two instances with
 * equal inputs compare equal even though each holds its own variables object.
 */
data class AddGiftRegistryItemsToCartMutation(
  val cartId: String,
  val cartItems: List<CartItemInput>
) : Mutation<AddGiftRegistryItemsToCartMutation.Data, AddGiftRegistryItemsToCartMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and marked transient so Java serialization skips the field; it reads
   * the immutable cartId and cartItems, so its output never drifts from the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Returns a fresh map on every call, keyed by the same names as the $cartId and $cartItems
    // declarations in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["cartId"] = this@AddGiftRegistryItemsToCartMutation.cartId
      this["cartItems"] = this@AddGiftRegistryItemsToCartMutation.cartItems
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("cartId", this@AddGiftRegistryItemsToCartMutation.cartId)
      // Each CartItemInput writes itself through its own marshaller; an empty cartItems list is
      // written as an empty array.
      writer.writeList("cartItems") { listItemWriter ->
        this@AddGiftRegistryItemsToCartMutation.cartItems.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping passes it through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to the default scalar adapters when the caller supplies none.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads always send the full query text and never use automatic persisted
   * queries.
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
   * Lets a caller choose persisted-query mode and whether to include the query text, for example
   * sending only the operation id.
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

  /**
   * addProductsToCart is nullable because its field is declared optional, so a null result gives
   * Data(null) instead of an exception.
   */
  data class Data(
    val addProductsToCart: AddProductsToCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.addProductsToCart?.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader and writer that both field arguments come from the
       * operation variables cartId and cartItems.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addProductsToCart", "addProductsToCart", mapOf<String, Any>(
                "cartId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "cartId"),
                "cartItems" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "cartItems")), true, null)
          )

      /**
       * Reads the single top-level field and builds AddProductsToCart only when the object is
       * present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val addProductsToCart = readObject<AddProductsToCart>(RESPONSE_FIELDS[0]) { reader ->
          AddProductsToCart(reader)
        }
        Data(
          addProductsToCart = addProductsToCart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * __typename defaults to the schema type name, and fragments carries the cart fields selected by
   * the CartSummaryFragment spread.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
      // Fragment fields are written into the same writer as the cart, flat, rather than as a
      // nested object.
      this@Cart.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Cart = reader.run {
        // The field is declared non-optional, so a missing __typename fails here with a
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, so the fragment sees the cart object's own
        // fields.
        val fragments = Fragments(reader)
        Cart(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { reader ->
        Cart(reader)
      }
    }

    data class Fragments(
      val cartSummaryFragment: CartSummaryFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.cartSummaryFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If the fragment read yields null, the !! turns it into a NullPointerException, so a
          // parsed Cart always carries a summary.
          val cartSummaryFragment = readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartSummaryFragment(reader)
          }!!
          Fragments(
            cartSummaryFragment = cartSummaryFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  /**
   * One entry from the mutation's user_errors list; both fields are required, so a parsed entry
   * always has a message.
   */
  data class User_error(
    val __typename: String = "CartUserInputError",
    val message: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User_error.__typename)
      // Writes in the same index order in which the companion reads the fields.
      writer.writeString(RESPONSE_FIELDS[1], this@User_error.message)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): User_error = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val message = readString(RESPONSE_FIELDS[1])!!
        User_error(
          __typename = __typename,
          message = message
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User_error> = ResponseFieldMapper.invoke { reader ->
        User_error(reader)
      }
    }
  }

  /**
   * cart and the user_errors list are required, but entries in the list may be null.
   */
  data class AddProductsToCart(
    val __typename: String = "AddProductsToCartOutput",
    val cart: Cart,
    val user_errors: List<User_error?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@AddProductsToCart.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@AddProductsToCart.cart.marshaller())
      // Null entries are written as null objects, which keeps every other entry at its original
      // position in the list.
      writer.writeList(RESPONSE_FIELDS[2], this@AddProductsToCart.user_errors) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null),
          ResponseField.forList("user_errors", "user_errors", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): AddProductsToCart = reader.run {
        // Reads in RESPONSE_FIELDS order: __typename, then cart, then user_errors.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cart = readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart(reader)
        }!!
        // Each list element is read as a User_error object, and an element the reader returns as
        // null stays null; only an absent list fails the !! check.
        val user_errors = readList<User_error>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<User_error> { reader ->
            User_error(reader)
          }
        }!!
        AddProductsToCart(
          __typename = __typename,
          cart = cart,
          user_errors = user_errors
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<AddProductsToCart> = ResponseFieldMapper.invoke { reader ->
        AddProductsToCart(reader)
      }
    }
  }

  companion object {
    /**
     * An identifier string for the operation, used as the persisted-query key when a request body
     * is composed in that mode.
     */
    const val OPERATION_ID: String =
        "14e556f7d576cf6b01533edd42e8851042aaa2d8b73ad7536f4cd6fa3f8a2c3b"

    /**
     * Minified once, when the companion is initialized. The fragment definition travels with the
     * mutation so the server can resolve the CartSummaryFragment spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddGiftRegistryItemsToCart(${'$'}cartId: String!, ${'$'}cartItems: [CartItemInput!]!) {
      |  addProductsToCart(cartId: ${'$'}cartId, cartItems: ${'$'}cartItems) {
      |    __typename
      |    cart {
      |      __typename
      |      ...CartSummaryFragment
      |    }
      |    user_errors {
      |      __typename
      |      message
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
      """.trimMargin()
    )

    /**
     * This name must match the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddGiftRegistryItemsToCart"
    }
  }
}
