/*
 * Fetches one checkout cart by its id through a GraphQL query and turns the JSON reply into typed
 * objects. The query class holds the cart id and exposes it as the single variable cartId. It
 * hands the fixed document, name and id to the Apollo runtime, which builds request bodies through
 * OperationRequestBodyComposer. On reply, every parse overload ends in
 * SimpleOperationResponseParser, which reads Data, then Cart, then Fragments, each built by its
 * companion invoke from a ResponseReader. The marshallers walk the same tree in reverse and index
 * the same responseFields arrays as the readers, so the arrays and the read and write steps must
 * stay in step.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode come from cartId alone, because the variables object is a body property
 * rather than a constructor parameter, so two queries for the same cart compare equal.
 */
data class GetCheckoutCartQuery(
  val cartId: String
) : Query<GetCheckoutCartQuery.Data, GetCheckoutCartQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed hash constant from the companion; the request body composer uses it as the
   * query's id when autoPersistQueries is true.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the minified text, which is computed once when the companion object loads rather than
   * on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped type here, so the parsed value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Keeps the caller's scalar adapters but fixes the flags: the full document is always sent and
   * persisted queries are never requested.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same flags as the overload above (false, true) but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Most general overload; the other two composeRequestBody methods are fixed choices of these
   * flags passed to the same composer.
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
   * Returns the variables object built once at construction, so every call yields the same
   * instance.
   */
  override fun variables(): Operation.Variables = this.variables

  /**
   * Copies the bytes into a fresh okio Buffer and delegates to the source overload; the cast only
   * widens the type, since Buffer is a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

  /**
   * All parse overloads end here; the parser reads the JSON and builds Data through
   * responseFieldMapper, returning it wrapped in a Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Convenience form that parses with the default scalar adapters.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Convenience form that parses from a source with the default scalar adapters.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The mapper the parser calls for the top-level data object; each call reads through
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> {
      responseReader -> Data.invoke(responseReader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
  // Builds a fresh map on each call with the single key cartId, so cartId "abc" gives
  // {cartId=abc}.
  override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          put("cartId", this@GetCheckoutCartQuery.cartId)
      }

    // Writes the same single variable into the request JSON as a string, matching the String! type
    // the document declares for cartId.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer ->
              writer.writeString("cartId", this@GetCheckoutCartQuery.cartId)
      }
  }

  /**
   * The cart object as returned: its __typename and the three fragment views are all read from the
   * same JSON object.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then lets Fragments write each fragment's fields into the same
     * writer, mirroring the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(responseFields[0], this.__typename)
      this.fragments.marshaller().marshal(writer)
    }

    /**
     * The same cart seen through each of the three fragments; all three are non-null once parsing
     * succeeds.
     */
    data class Fragments(
      val cartFragment: CartFragment,
      val paymentFragment: PaymentFragment,
      val shippingFragment: ShippingFragment
    ) {
      /**
       * Each fragment marshaller writes its own fields into the same object, so fields the
       * fragments share, such as id and total_quantity, are written more than once.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
      run {
              writer.writeFragment(cartFragment.marshaller())
              writer.writeFragment(paymentFragment.marshaller())
              writer.writeFragment(shippingFragment.marshaller())
          }
      }

      companion object {
        /**
         * One fragment descriptor per fragment, in the order cartFragment, paymentFragment,
         * shippingFragment; invoke picks them by index, so that order must hold.
         */
        private val responseFields: Array<ResponseField> = arrayOf(
             ResponseField.forFragment("__typename", "__typename", null),
             ResponseField.forFragment("__typename", "__typename", null),
             ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * Reads each fragment from the same reader position; the !! turns a missing fragment into
         * a NullPointerException, so a cart reply that lacks a fragment fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                 cartFragment = reader.readFragment<CartFragment>(responseFields[0])
                { reader -> CartFragment.invoke(reader) }!!,
                 paymentFragment = reader.readFragment<PaymentFragment>(responseFields[1])
                { reader -> PaymentFragment.invoke(reader) }!!,
                 shippingFragment = reader.readFragment<ShippingFragment>(responseFields[2])
                { reader -> ShippingFragment.invoke(reader) }!!
            )

        /**
         * Mapper form of invoke, for callers that need a ResponseFieldMapper rather than a direct
         * call.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke<Fragments> {
            responseReader -> Fragments.invoke(responseReader)
                }

      }
    }

    companion object {
      /**
       * Index 0 is the non-null __typename string field that both invoke and marshaller use.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
           ResponseField.forString("__typename", "__typename", null, false, null),
           ResponseField.forString("__typename", "__typename", null, false, null)
        )

      /**
       * Reads __typename with !! because the field is declared non-null, then reads the fragments
       * from the same reader, since fragment fields sit on the cart object itself rather than
       * under a nested key.
       */
      operator fun invoke(reader: ResponseReader): Cart = Cart(
                 __typename = reader.readString(responseFields[0])!!,
                 fragments = Fragments.invoke(reader)
            )

      /**
       * Mapper form of Cart.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke<Cart> { responseReader ->
                GetCheckoutCartQuery.Cart.invoke(responseReader) }

    }
  }

  /**
   * Root of the reply; cart is nullable, so when the server sends null for cart, parsing yields
   * Data(cart = null) rather than failing.
   */
  data class Data(
    val cart: Cart?
  ) : Operation.Data {
    /**
     * Passes null to writeObject when there is no cart, so the cart field is written out as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
            writer.writeObject(responseFields[0], cart?.marshaller())
    }

    companion object {
      /**
       * The single cart field; its arguments map binds cart_id to the cartId variable, as in the
       * document's cart(cart_id: $cartId), and the true flag marks the field as nullable.
       */
      private val responseFields: Array<ResponseField> = arrayOf(
           ResponseField.forObject("cart", "cart", mapOf<String, Any>(
              "cart_id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "cartId"
              )
          ), true, null)
      )

      /**
       * The block runs only when a cart object is present, so cart is left null when the reply has
       * none.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
             cart = reader.readObject<Cart>(responseFields[0]) { reader ->
                Cart.invoke(reader)
            }
      )

      /**
       * Mapper form of Data.invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader -> Data.invoke(responseReader) }

    }
  }

  companion object {
    /**
     * Returned by operationId() and paired with the document text below, so an edit to one calls
     * for the matching edit to the other.
     */
    const val OPERATION_ID: String =
        "26b3b59552df6851b693ec2f8166be1e32e16d814abbb280d5ce0fc4e0abc515"

    /**
     * The pipe margins and trimMargin let the text be indented in source, and the minifier then
     * squeezes the whitespace out before it is sent. ${'$'} writes a literal dollar sign, since a
     * bare $cartId would be Kotlin string interpolation. The document declares every fragment it
     * spreads, including nested ones such as CartPricesFragment, which three other fragments use.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetCheckoutCart(${'$'}cartId: String!) {
      |  cart(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...CartFragment
      |    ...PaymentFragment
      |    ...ShippingFragment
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
      |fragment PaymentFragment on Cart {
      |  __typename
      |  id
      |  total_quantity
      |  email
      |  available_payment_methods {
      |    __typename
      |    code
      |    title
      |  }
      |  selected_payment_method {
      |    __typename
      |    code
      |    title
      |    applied_token {
      |      __typename
      |      ...SavedCardFragment
      |    }
      |  }
      |  billing_address {
      |    __typename
      |    ...CartAddressFragment
      |  }
      |  applied_coupons {
      |    __typename
      |    code
      |  }
      |  applied_gift_cards {
      |    __typename
      |    code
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
      |  }
      |  ...CartPricesFragment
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
      |fragment SavedCardFragment on SavedCard {
      |  __typename
      |  active
      |  expiry
      |  hash
      |  payment_id
      |  additional {
      |    __typename
      |    cc_type
      |    cc_last4
      |    cc_exp_year
      |    cc_exp_month
      |  }
      |}
      """.trimMargin()
      )

    /**
     * Returned by name(); its value matches the operation name GetCheckoutCart in the document
     * text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCheckoutCart"
    }
  }
}
