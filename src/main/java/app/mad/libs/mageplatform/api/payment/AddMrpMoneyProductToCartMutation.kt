/*
 * Defines a GraphQL mutation that sends an AddMrpMoneyToCartInput to the addMrpMoneyToCart field
 * and reads back the updated cart. The outer class fulfils the Apollo operation contract: fixed
 * query text, an operation id and name, a variables object built from input, request-body
 * composition, and parsing. Parsing runs from bytes through SimpleOperationResponseParser into
 * responseFieldMapper, which builds Data, then AddMrpMoneyToCart, then Cart, then Cart.Fragments.
 * Cart.Fragments holds a CartFragment that reads the full cart field set from the same cart
 * object. Each nested type has a marshaller that writes the same fields back through its own
 * RESPONSE_FIELDS, in the same order they are read.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.type.AddMrpMoneyToCartInput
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only input is a constructor property, so the data-class equals, hashCode and copy depend on
 * input alone; the variables object below takes no part in them.
 */
data class AddMrpMoneyProductToCartMutation(
  val input: AddMrpMoneyToCartInput
) : Mutation<AddMrpMoneyProductToCartMutation.Data, AddMrpMoneyProductToCartMutation.Data,
    Operation.Variables> {
  @Transient

  private val variables: Operation.Variables = object : Operation.Variables() {
    // The "input" key must match the $input variable declared in QUERY_DOCUMENT and the
    // variableName given in Data's field arguments.
    override fun valueMap(): Map<String, Any?> = mapOf("input" to input)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      // Delegates writing the nested input object to the input type's own marshaller, under the
      // same "input" key.
      it.writeObject("input", input.marshaller())
    }
  }

  /**
   * A fixed constant, returned unchanged for every instance whatever the input.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Called by the response parser with a reader positioned on the top-level data object; Data's
   * invoke turns that reader into the typed tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The parser is given this operation so it can call responseFieldMapper, and every other parse
   * overload ends up here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer, so the ByteString overloads share the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalar
   * mappings apply only when callers pass their own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, as the three-argument overload
   * below names them. The body therefore carries the full query text rather than asking for
   * automatic persisted queries. The no-argument overload does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false,
      true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped data type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; addMrpMoneyToCart is null when the server returns null for that field.
   */
  data class Data(
    val addMrpMoneyToCart: AddMrpMoneyToCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // The safe call writes null for the field when addMrpMoneyToCart is absent, instead of
      // calling a marshaller on nothing.
      it.writeObject(RESPONSE_FIELDS[0], addMrpMoneyToCart?.marshaller())
    }

    companion object {
      /**
       * The argument map ties the field's input argument to the operation variable named "input".
       * The true flag marks the field optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("addMrpMoneyToCart", "addMrpMoneyToCart", mapOf<String,
              Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
              true, null)
      )

      /**
       * readObject runs the lambda only for a present object, so a null field yields a null
       * addMrpMoneyToCart.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<AddMrpMoneyToCart>(RESPONSE_FIELDS[0]) { reader ->
            AddMrpMoneyToCart(reader)
          }
      )
    }
  }

  /**
   * __typename defaults to the string shown, but when built from a reader it takes whatever the
   * server sends.
   */
  data class AddMrpMoneyToCart(
    val __typename: String = "AddVirtualProductsToCartOutput",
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
       * Both fields are declared non-optional. The !! turns a missing value into a
       * NullPointerException during parsing rather than a half-built object. Fields are read in
       * RESPONSE_FIELDS order, index 0 then index 1.
       */
      operator fun invoke(reader: ResponseReader): AddMrpMoneyToCart = AddMrpMoneyToCart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
            Cart(reader)
          }!!
      )
    }
  }

  /**
   * Cart has no selected fields of its own beyond __typename; everything the query selects on the
   * cart arrives through CartFragment.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so the fragment's fields land flat on
      // the cart object, mirroring how they were read.
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The same reader is handed to Fragments after __typename is read, so CartFragment reads its
       * fields from this cart object rather than from a nested one.
       */
      operator fun invoke(reader: ResponseReader): Cart = Cart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Cart.Fragments(reader)
      )
    }

    data class Fragments(
      val cartFragment: CartFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(cartFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field is declared with null conditions, so the reader reads CartFragment
         * for every cart whatever its concrete type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a null fragment result fail parsing with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            cartFragment = reader.readFragment<CartFragment>(RESPONSE_FIELDS[0]) { reader ->
              CartFragment(reader)
            }!!
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "6edd9deefa95615c184e3d282f8f38c6080aa6d9508bc1adb01ce26fa0a8406c"

    /**
     * trimMargin strips each leading "|" margin, and QueryDocumentMinifier then collapses
     * whitespace, so one compact document is sent. ${'$'} emits a literal dollar sign, so the
     * GraphQL variable is not read as a Kotlin string template. Each fragment spread, direct or
     * nested, has one definition in this string; CartPricesFragment, for example, is spread from
     * both CartFragment and ShippingFragment. Removing a definition would leave a spread with
     * nothing to resolve.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation AddMrpMoneyProductToCart(${'$'}input: AddMrpMoneyToCartInput!) {
        |  addMrpMoneyToCart(input: ${'$'}input) {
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
        """.trimMargin()
    )

    /**
     * Must stay equal to the name after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AddMrpMoneyProductToCart"
    }
  }
}
