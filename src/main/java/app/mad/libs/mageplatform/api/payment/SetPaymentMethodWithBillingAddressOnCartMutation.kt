/*
 * Builds and decodes one GraphQL request that sets a cart's payment method and its billing address
 * in a single round trip, through the Apollo runtime's Mutation contract. The caller supplies two
 * optional inputs, and the private variables object emits only the ones that are defined. Every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, so
 * decoding starts at Data. Each nested type then reads its fields in the order of its own
 * RESPONSE_FIELDS array. The payment branch returns only the cart id, while the billing branch
 * returns a cart decoded into PaymentFragment and ShippingFragment, and each marshaller writes
 * fields back in the order they were read.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.SetBillingAddressOnCartInput
import app.mad.libs.mageplatform.api.type.SetPaymentMethodOnCartInput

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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so a caller can set just one of them; an absent input is
 * left out of the variables entirely, while an input wrapping null is still defined and goes out
 * as an explicit null.
 */
data class SetPaymentMethodWithBillingAddressOnCartMutation(
  val method: Input<SetPaymentMethodOnCartInput> = Input.absent(),
  val address: Input<SetBillingAddressOnCartInput> = Input.absent()
) : Mutation<SetPaymentMethodWithBillingAddressOnCartMutation.Data, SetPaymentMethodWithBillingAddressOnCartMutation.Data,
    Operation.Variables> {
  /**
   * The id is a fixed hash constant; it is used in place of the query text only when a body is
   * composed with autoPersistQueries set to true.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser uses this mapper to decode the root object, which in turn creates every
   * nested type from the same reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  /**
   * The three other parse overloads funnel into this one, so scalar handling and error collection
   * live in a single place.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets the same streaming parser handle in-memory data.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always embed the full query text and never rely on a
   * persisted-query hash.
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

  /**
   * Only this overload lets a caller send the operation id instead of the query text, for example
   * with autoPersistQueries true and withQueryDocument false.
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
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Example: with method set and address absent, the returned map holds the single key "method";
    // with both absent it is empty.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (method.defined) {
        result["method"] = method.value
      }
      if (address.defined) {
        result["address"] = address.value
      }
      return result
    }

    // Uses the same two keys in the same order as valueMap and delegates each nested input to its
    // own marshaller; a defined null input is written as a null object.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (method.defined) {
        writer.writeObject("method", method.value?.marshaller())
      }
      if (address.defined) {
        writer.writeObject("address", address.value?.marshaller())
      }
    }
  }

  /**
   * Both fields are nullable because their ResponseField entries are marked optional, so one
   * mutation result can be null while the other is present.
   */
  data class Data(
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
    val setBillingAddressOnCart: SetBillingAddressOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(Data.RESPONSE_FIELDS[0], setPaymentMethodOnCart?.marshaller())
      writer.writeObject(Data.RESPONSE_FIELDS[1], setBillingAddressOnCart?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds each field's input argument to an operation variable by name, so
       * "method" and "address" must match the keys written by the variables object.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "setPaymentMethodOnCart",
              "setPaymentMethodOnCart",
              mapOf<String, Any>(
                  "input" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "method"
                  )
              ),
              true,
              null
          ),
          ResponseField.forObject(
              "setBillingAddressOnCart",
              "setBillingAddressOnCart",
              mapOf<String, Any>(
                  "input" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "address"
                  )
              ),
              true,
              null
          )
      )

      /**
       * Reads the payment result first and then the billing result, matching both the array order
       * and the field order in the query document.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val setPaymentMethodOnCart = reader.readObject<SetPaymentMethodOnCart>(RESPONSE_FIELDS[0]) { reader ->
          SetPaymentMethodOnCart(reader)
        }
        val setBillingAddressOnCart = reader.readObject<SetBillingAddressOnCart>(RESPONSE_FIELDS[1]) { reader ->
          SetBillingAddressOnCart(reader)
        }
        return Data(
            setPaymentMethodOnCart = setPaymentMethodOnCart,
            setBillingAddressOnCart = setBillingAddressOnCart
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The __typename default only matters when the class is built by hand; invoke always passes the
   * value read from the response.
   */
  data class SetPaymentMethodOnCart(
    val __typename: String = "SetPaymentMethodOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
      )

      /**
       * Both fields are marked non-optional, so a missing __typename or cart throws
       * NullPointerException at the `!!` instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): SetPaymentMethodOnCart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart(reader)
        }!!
        return SetPaymentMethodOnCart(
            __typename = __typename,
            cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<SetPaymentMethodOnCart> = ResponseFieldMapper.invoke { reader ->
        SetPaymentMethodOnCart(reader)
      }
    }
  }

  /**
   * This cart carries only an id because the payment branch of the query selects just __typename
   * and id.
   */
  data class Cart(
    val __typename: String = "Cart",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id is declared with CustomType.ID, so it has to be written through writeCustom, and
      // the cast holds because forCustomType builds a CustomTypeField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Cart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reading the id as String depends on the scalar adapter for CustomType.ID yielding a
        // String; the `!!` rejects a null id.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Cart(
            __typename = __typename,
            id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { reader ->
        Cart(reader)
      }
    }
  }

  /**
   * Same shape as SetPaymentMethodOnCart, but its cart is a Cart1 because the billing branch
   * spreads two fragments instead of selecting id.
   */
  data class SetBillingAddressOnCart(
    val __typename: String = "SetBillingAddressOnCartOutput",
    val cart: Cart1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SetBillingAddressOnCart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cart = reader.readObject<Cart1>(RESPONSE_FIELDS[1]) { reader ->
          Cart1(reader)
        }!!
        return SetBillingAddressOnCart(
            __typename = __typename,
            cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<SetBillingAddressOnCart> = ResponseFieldMapper.invoke { reader ->
        SetBillingAddressOnCart(reader)
      }
    }
  }

  /**
   * Kept as a separate class from Cart because the billing branch selects a different set of cart
   * fields.
   */
  data class Cart1(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into the same writer, so fragment fields come out flat
      // beside __typename rather than as a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * invoke reads only index 0 here; the fragment data is read by Fragments from the same
       * reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cart1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader instead of a nested one, because fragment spreads
        // merge their fields into the cart object itself.
        val fragments = Fragments(reader)
        return Cart1(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart1> = ResponseFieldMapper.invoke { reader ->
        Cart1(reader)
      }
    }

    /**
     * Holds two views of one cart; both include id, total_quantity and the prices from
     * CartPricesFragment, so those values appear in each.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment,
      val shippingFragment: ShippingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(paymentFragment.marshaller())
        writer.writeFragment(shippingFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null from either readFragment call throws NullPointerException at the `!!`, so a
          // decoded Fragments always holds both fragments.
          val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader ->
            PaymentFragment(reader)
          }!!
          val shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[1]) { reader ->
            ShippingFragment(reader)
          }!!
          return Fragments(
              paymentFragment = paymentFragment,
              shippingFragment = shippingFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments(reader)
        }
      }
    }
  }

  companion object {
    /**
     * The hash stands for the query text sent to the server, so changing QUERY_DOCUMENT without
     * changing this id breaks any persisted-query request.
     */
    const val OPERATION_ID: String =
        "53d9fb6aa773d030d4ad4a0fc949f6f341a8c7cc40f454159a19d81004b0fec3"

    /**
     * trimMargin removes the leading "|" margins and minify then collapses the whitespace.
     * `${'$'}` inserts a literal dollar so Kotlin does not treat $method as a string template.
     * Every fragment spread anywhere in the request, including the nested CartPricesFragment,
     * CartAddressFragment, SavedCardFragment and ShippingMethodFragment, is defined in this same
     * document because GraphQL requires each spread fragment to be present.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation SetPaymentMethodWithBillingAddressOnCart(${'$'}method: SetPaymentMethodOnCartInput, ${'$'}address: SetBillingAddressOnCartInput) {
        |  setPaymentMethodOnCart(input: ${'$'}method) {
        |    __typename
        |    cart {
        |      __typename
        |      id
        |    }
        |  }
        |  setBillingAddressOnCart(input: ${'$'}address) {
        |    __typename
        |    cart {
        |      __typename
        |      ...PaymentFragment
        |      ...ShippingFragment
        |    }
        |  }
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
     * name() returns this object, and its string must match the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetPaymentMethodWithBillingAddressOnCart"
    }
  }
}
