/*
 * Builds and parses a single GraphQL mutation that sends a billing-address input for a cart and
 * reads back the updated cart, for use with the Apollo client runtime. The client takes the
 * request body from composeRequestBody, which combines the minified QUERY_DOCUMENT with the
 * variables object. A response goes through parse, where the runtime's parser calls
 * responseFieldMapper and so Data.invoke. That call reads nested objects in this order:
 * SetBillingAddressOnCart, then Cart, then Cart.Fragments. Each marshaller runs the same tree in
 * reverse, writing fields with the same RESPONSE_FIELDS tables the readers use.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.SetBillingAddressOnCartInput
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
 * The input defaults to Input.absent(), so a mutation built with no arguments sends no "input"
 * variable at all rather than sending null.
 */
data class SetBillingAddressOnCartMutation(
  val input: Input<SetBillingAddressOnCartInput> = Input.absent()
) : Mutation<SetBillingAddressOnCartMutation.Data, SetBillingAddressOnCartMutation.Data,
    Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the single variables object built from input when this instance is constructed, so
   * each call sees the same object.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser reads the JSON response and hands the "data" object to responseFieldMapper(), so
   * parsing always ends in Data.invoke.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the ByteString overloads reuse the BufferedSource
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so this body carries the full query
   * text instead of relying on OPERATION_ID alone.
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
   * Lets the caller choose persisted-query behaviour; with withQueryDocument false the body holds
   * no query text.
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
   * setBillingAddressOnCart is nullable because its response field is declared optional, so a null
   * or missing result gives Data(null) instead of throwing.
   */
  data class Data(
    val setBillingAddressOnCart: SetBillingAddressOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
      writer.writeObject(RESPONSE_FIELDS[0], setBillingAddressOnCart?.marshaller())}


    companion object {
      /**
       * The argument map binds the field's "input" argument to the operation variable named
       * "input", matching "setBillingAddressOnCart(input: $input)" in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject(
              "setBillingAddressOnCart", "setBillingAddressOnCart", mapOf(
              "input" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null)
      )

      /**
       * readObject runs the nested SetBillingAddressOnCart reader only when the field holds an
       * object; for null it returns null without calling the lambda.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<SetBillingAddressOnCart>(RESPONSE_FIELDS[0]) { reader2 ->
            SetBillingAddressOnCart.invoke(reader2)
          })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * Unlike Data, both fields here are declared non-optional, so the reader asserts them with !!.
   */
  data class SetBillingAddressOnCart(
    val __typename: String = "SetBillingAddressOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())}


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
      )

      /**
       * A null __typename or cart from the server makes the !! throw a NullPointerException, and
       * parsing fails for the whole response.
       */
      operator fun invoke(reader: ResponseReader): SetBillingAddressOnCart =
          SetBillingAddressOnCart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader2 ->
            Cart.invoke(reader2)
          }!!
      )

      fun Mapper(): ResponseFieldMapper<SetBillingAddressOnCart> =
          ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    /**
     * Fragment fields are written into the same writer as __typename, not under a nested key,
     * because GraphQL fragment spreads flatten their fields into the cart object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)}


    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments.invoke is given this same reader rather than a nested one, so both fragments
       * read their fields from the cart object itself.
       */
      operator fun invoke(reader: ResponseReader): Cart = Cart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }

    /**
     * Both fragments are required. PaymentFragment and ShippingFragment both select id,
     * total_quantity and the price fields, so the two objects hold overlapping copies of those
     * values.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment,
      val shippingFragment: ShippingFragment
    ) {
      /**
       * Writes the payment fragment first and then the shipping fragment into one writer; fields
       * the two share are written twice with the same values.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> 
        writer.writeFragment(paymentFragment.marshaller())
        writer.writeFragment(shippingFragment.marshaller())}


      companion object {
        /**
         * No type conditions are attached to either fragment field, and each entry is read by
         * index: 0 for the payment fragment and 1 for the shipping fragment.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If either fragment reader returns null, the !! throws, so a cart without both fragments
         * cannot be built.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader2 ->
              PaymentFragment.invoke(reader2)
            }!!,
            shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[1]) { reader2 ->
              ShippingFragment.invoke(reader2)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); the default composeRequestBody overloads still send the full
     * document next to it.
     */
    const val OPERATION_ID: String = "243d0c22cd72094007b3b66b8f90e692d54e59380875d3c2e4c1ad014708a885"

    /**
     * Minified once when the companion is first loaded. The named fragments and the ones they pull
     * in (CartPricesFragment, CartAddressFragment, SavedCardFragment, ShippingMethodFragment) are
     * defined after the mutation, because each spread needs its definition in the same document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SetBillingAddressOnCart(\$input: SetBillingAddressOnCartInput) {\n  setBillingAddressOnCart(input: \$input) {\n    __typename\n    cart {\n      __typename\n      ...PaymentFragment\n      ...ShippingFragment\n    }\n  }\n}\nfragment PaymentFragment on Cart {\n  __typename\n  id\n  total_quantity\n  email\n  available_payment_methods {\n    __typename\n    code\n    title\n  }\n  selected_payment_method {\n    __typename\n    code\n    title\n    applied_token {\n      __typename\n      ...SavedCardFragment\n    }\n  }\n  billing_address {\n    __typename\n    ...CartAddressFragment\n  }\n  applied_coupons {\n    __typename\n    code\n  }\n  applied_gift_cards {\n    __typename\n    code\n    applied_balance {\n      __typename\n      currency\n      value\n    }\n    current_balance {\n      __typename\n      currency\n      value\n    }\n  }\n  ...CartPricesFragment\n}\nfragment ShippingFragment on Cart {\n  __typename\n  id\n  total_quantity\n  ...CartPricesFragment\n  shipping_addresses {\n    __typename\n    ...CartAddressFragment\n    ...ShippingMethodFragment\n  }\n}\nfragment CartPricesFragment on Cart {\n  __typename\n  prices {\n    __typename\n    applied_taxes {\n      __typename\n      amount {\n        __typename\n        currency\n        value\n      }\n      label\n    }\n    discounts {\n      __typename\n      amount {\n        __typename\n        currency\n        value\n      }\n      label\n    }\n    grand_total {\n      __typename\n      currency\n      value\n    }\n    subtotal_excluding_tax {\n      __typename\n      currency\n      value\n    }\n    subtotal_including_tax {\n      __typename\n      currency\n      value\n    }\n    subtotal_with_discount_excluding_tax {\n      __typename\n      currency\n      value\n    }\n  }\n}\nfragment CartAddressFragment on CartAddressInterface {\n  __typename\n  customer_address_id\n  firstname\n  lastname\n  street\n  city\n  postcode\n  region {\n    __typename\n    code\n    label\n  }\n  country {\n    __typename\n    code\n    label\n  }\n  telephone\n}\nfragment SavedCardFragment on SavedCard {\n  __typename\n  active\n  expiry\n  hash\n  payment_id\n  additional {\n    __typename\n    cc_type\n    cc_last4\n    cc_exp_year\n    cc_exp_month\n  }\n}\nfragment ShippingMethodFragment on ShippingCartAddress {\n  __typename\n  selected_shipping_method_incl_tax {\n    __typename\n    amount {\n      __typename\n      value\n      currency\n    }\n    carrier_code\n    carrier_title\n    method_code\n    method_title\n  }\n  mrp_pickup_location_code\n}"
    )

    /**
     * The name must match the operation name "SetBillingAddressOnCart" declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetBillingAddressOnCart"
    }
  }

  /**
   * Marked transient so Java serialization of the mutation skips this anonymous object. It is
   * rebuilt from input whenever the constructor runs.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only a defined input is added. Input.absent() gives an empty map, while a defined input
    // holding null gives {"input": null}, so the server can tell "not sent" from "sent as null".
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    // Follows the same defined check as valueMap. A defined null value writes "input" as null,
    // because the safe call yields no marshaller.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        if (input.defined) {
          writer.writeObject("input", input.value?.marshaller())
        }
      }
    }
  }
}
