/*
 * Describes the GraphQL mutation that applies a coupon to a cart, in the form the Apollo runtime
 * uses: the query text, the optional input variable, and the parsers that turn the JSON reply into
 * Data. The client sends the body from composeRequestBody, then calls parse, which walks Data,
 * ApplyCouponToCart, Cart and Fragments in that order. Each of these reads its own fields by
 * position in its RESPONSE_FIELDS array, and the marshaller methods walk the same tree to write a
 * parsed result back out as fields.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.type.ApplyCouponToCartInput
import com.apollographql.apollo.api.Input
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
 * Defaults to Input.absent(), which leaves the variable out of the request entirely instead of
 * sending it as null.
 */
data class AddCouponToCartMutation(
  val input: Input<ApplyCouponToCartInput> = Input.absent()
) : Mutation<AddCouponToCartMutation.Data, AddCouponToCartMutation.Data, Operation.Variables> {
  /**
   * Transient makes Java serialization of the mutation skip this object, which only reads input
   * from the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // Only a defined input enters the map. A defined input holding null is sent as an explicit
      // null, while an absent one leaves the key out.
      if (this@AddCouponToCartMutation.input.defined) {
        this["input"] = this@AddCouponToCartMutation.input.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@AddCouponToCartMutation.input.defined) {
        // The same defined check as valueMap keeps the map and the written JSON in agreement. The
        // safe call passes an explicit null object when input is defined but empty.
        writer.writeObject("input", this@AddCouponToCartMutation.input.value?.marshaller())
      }
    }
  }

  /**
   * With persisted queries, a request can carry this id in place of the text, so the id must stay
   * paired with QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data needs no wrapping, so the parsed Data is handed back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Apollo calls this mapper with a reader positioned on the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every parse overload ends here. SimpleOperationResponseParser reads data and errors out of the
   * JSON and builds Data through responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar adapters take part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always send the full query text and never ask for persisted
   * queries. Only the three-argument form lets the caller choose.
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
   * applyCouponToCart is nullable because GraphQL may return null for it when the field fails, so
   * callers must check it before reading the cart.
   */
  data class Data(
    val applyCouponToCart: ApplyCouponToCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.applyCouponToCart?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that the field takes the input variable, and the true flag marks
       * the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("applyCouponToCart", "applyCouponToCart", mapOf<String, Any>(
                "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null when the field is null, giving a Data with a null
        // applyCouponToCart.
        val applyCouponToCart = readObject<ApplyCouponToCart>(RESPONSE_FIELDS[0]) { reader ->
          ApplyCouponToCart(reader)
        }
        Data(
          applyCouponToCart = applyCouponToCart
        )
      }

      /**
       * Exposes this type's mapper for code that parses a Data outside the operation.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The cart holds only its __typename directly; all other cart data sits in CartFragment, so
   * callers read cart.fragments.cartFragment.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
      // The fragment writes its fields onto the same writer, so the cart stays one flat object as
      // in the JSON.
      this@Cart.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * invoke reads only entry 0 from this array; Fragments reads the fragment's fields with its
       * own array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Cart = reader.run {
        // __typename is required, so a reply without it throws NullPointerException here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, because the fragment's fields are in the same JSON
        // object as __typename.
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
      val cartFragment: CartFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.cartFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a reply that lacks the fragment's data fail parsing with
          // NullPointerException instead of producing a cart without data.
          val cartFragment = readFragment<CartFragment>(RESPONSE_FIELDS[0]) { reader ->
            CartFragment(reader)
          }!!
          Fragments(
            cartFragment = cartFragment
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
   * Payload of the mutation; once parsed, its cart is never null.
   */
  data class ApplyCouponToCart(
    val __typename: String = "ApplyCouponToCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ApplyCouponToCart.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@ApplyCouponToCart.cart.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller address fields by index, so index 0 must stay __typename and index 1
       * must stay cart.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ApplyCouponToCart = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null cart throws NullPointerException here, so no ApplyCouponToCart is built without
        // one.
        val cart = readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart(reader)
        }!!
        ApplyCouponToCart(
          __typename = __typename,
          cart = cart
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ApplyCouponToCart> = ResponseFieldMapper.invoke { reader ->
        ApplyCouponToCart(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "ba59d41e43ae162342477435361dc03c46c5be394024f63d390105bcec1100ac"

    /**
     * trimMargin strips the leading pipes and indentation, and QueryDocumentMinifier then
     * collapses the whitespace into the single-line text that is sent. The query returns the whole
     * cart through CartFragment and its nested product, price, address and shipping fragments, so
     * one coupon call brings back items, totals, applied coupons and shipping together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation AddCouponToCart(${'$'}input: ApplyCouponToCartInput) {
      |  applyCouponToCart(input: ${'$'}input) {
      |    __typename
      |    cart {
      |      __typename
      |      ...CartFragment
      |    }
      |  }
      |}
      |fragment CartFragment on Cart {
      |  __typename
      |  id
      |  total_quantity
      |  email
      |  contains_assembly_cost
      |  applied_gift_cards {
      |    __typename
      |    applied_balance {
      |      __typename
      |      currency
      |      value
      |    }
      |    current_balance {
      |      __typename
      |      currency
      |      value
      |    }
      |    code
      |  }
      |  items {
      |    __typename
      |    uid
      |    quantity
      |    cart_item_stock {
      |      __typename
      |      id
      |      salable_quantity
      |      sku
      |    }
      |    ... on ConfigurableCartItem {
      |      configurable_options {
      |        __typename
      |        configurable_product_option_uid
      |        option_label
      |        configurable_product_option_value_uid
      |        value_label
      |        simple_sku
      |        scene_seven_image_url
      |      }
      |      customizable_options {
      |        __typename
      |        id
      |        label
      |        values {
      |          __typename
      |          customizable_option_value_uid
      |          label
      |          value
      |          price {
      |            __typename
      |            type
      |            units
      |            value
      |          }
      |        }
      |      }
      |    }
      |    ... on VirtualCartItem {
      |      uid
      |    }
      |    product {
      |      __typename
      |      ...CartProductFragment
      |    }
      |    ...CartItemPricesFragment
      |  }
      |  applied_coupons {
      |    __typename
      |    code
      |  }
      |  ...CartPricesFragment
      |  ...ShippingFragment
      |}
      |fragment CartProductFragment on ProductInterface {
      |  __typename
      |  name
      |  made_to_order
      |  scene_seven_image_url
      |  size
      |  color
      |  categories {
      |    __typename
      |    name
      |  }
      |  badges {
      |    __typename
      |    subtitle
      |    title
      |    url
      |  }
      |  brand
      |  uid
      |  sku
      |  labels {
      |    __typename
      |    phrase
      |  }
      |  price_range {
      |    __typename
      |    ...PriceRangeFragment
      |  }
      |  stock_status
      |  ... on ConfigurableProduct {
      |    variants {
      |      __typename
      |      product {
      |        __typename
      |        sku
      |        scene_seven_image_url
      |      }
      |    }
      |    options {
      |      __typename
      |      title
      |      required
      |      sort_order
      |      option_id
      |      ... on CustomizableCheckboxOption {
      |        value {
      |          __typename
      |          price
      |          price_type
      |          sku
      |          title
      |          option_type_id
      |          uid
      |        }
      |      }
      |    }
      |  }
      |}
      |fragment PriceRangeFragment on PriceRange {
      |  __typename
      |  minimum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |  maximum_price {
      |    __typename
      |    discount {
      |      __typename
      |      amount_off
      |      percent_off
      |    }
      |    final_price {
      |      __typename
      |      currency
      |      value
      |    }
      |    regular_price {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      |fragment CartItemPricesFragment on CartItemInterface {
      |  __typename
      |  prices {
      |    __typename
      |    discounts {
      |      __typename
      |      amount {
      |        __typename
      |        value
      |        currency
      |      }
      |      label
      |    }
      |    price {
      |      __typename
      |      value
      |      currency
      |    }
      |    item_regular_price {
      |      __typename
      |      value
      |      currency
      |    }
      |    row_total {
      |      __typename
      |      value
      |      currency
      |    }
      |    row_total_including_tax {
      |      __typename
      |      value
      |      currency
      |    }
      |    total_item_discount {
      |      __typename
      |      value
      |      currency
      |    }
      |  }
      |}
      |fragment CartPricesFragment on Cart {
      |  __typename
      |  prices {
      |    __typename
      |    applied_taxes {
      |      __typename
      |      amount {
      |        __typename
      |        currency
      |        value
      |      }
      |      label
      |    }
      |    discounts {
      |      __typename
      |      amount {
      |        __typename
      |        currency
      |        value
      |      }
      |      label
      |    }
      |    grand_total {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_excluding_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_including_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |    subtotal_with_discount_excluding_tax {
      |      __typename
      |      currency
      |      value
      |    }
      |  }
      |}
      |fragment ShippingFragment on Cart {
      |  __typename
      |  id
      |  total_quantity
      |  ...CartPricesFragment
      |  shipping_addresses {
      |    __typename
      |    ...CartAddressFragment
      |    ...ShippingMethodFragment
      |  }
      |}
      |fragment CartAddressFragment on CartAddressInterface {
      |  __typename
      |  customer_address_id
      |  firstname
      |  lastname
      |  street
      |  city
      |  postcode
      |  region {
      |    __typename
      |    code
      |    label
      |  }
      |  country {
      |    __typename
      |    code
      |    label
      |  }
      |  telephone
      |}
      |fragment ShippingMethodFragment on ShippingCartAddress {
      |  __typename
      |  selected_shipping_method_incl_tax {
      |    __typename
      |    amount {
      |      __typename
      |      value
      |      currency
      |    }
      |    carrier_code
      |    carrier_title
      |    method_code
      |    method_title
      |  }
      |  mrp_pickup_location_code
      |}
      """.trimMargin()
    )

    /**
     * Must match the mutation name in QUERY_DOCUMENT, because the request body carries it as the
     * operation name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddCouponToCart"
    }
  }
}
