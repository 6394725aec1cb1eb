/*
 * Wraps the GraphQL mutation that sets a payment method on a cart for the Apollo runtime. It
 * supplies the minified query text, the operation id and name, the variables and the mappers that
 * turn a response into typed objects. On the way out, the request body composer asks this object
 * for its query document and its variables; the single "input" variable is sent only when it is
 * defined. On the way back, parse hands the stream to the response parser, which calls
 * Data.invoke; that reads setPaymentMethodOnCart, then Cart, then the PaymentFragment fields, all
 * from nested readers. Each nested class also has a marshaller that writes the same shape back in
 * the same field order as it is read.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * With the default Input.absent(), valueMap is empty and the marshaller writes nothing, so no
 * input variable is sent; a defined Input whose value is null still sends "input" with a null
 * value.
 */
data class SetPaymentMethodOnCartMutation(
  val input: Input<SetPaymentMethodOnCartInput> = Input.absent()
): Mutation<SetPaymentMethodOnCartMutation.Data, SetPaymentMethodOnCartMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call and holds the key only when input is defined, so an absent
    // input and a null input give different maps.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (this@SetPaymentMethodOnCartMutation.input.defined) {
        this["input"] = this@SetPaymentMethodOnCartMutation.input.value
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@SetPaymentMethodOnCartMutation.input.defined) {
        // When the defined value is null, the safe call passes a null marshaller, and the field is
        // written as null.
        writer.writeObject("input", this@SetPaymentMethodOnCartMutation.input.value?.marshaller())
      }
    }
  }

  /**
   * The fixed id lets the composer send the operation by identifier when automatic persisted
   * queries are enabled.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The mutation's raw data and wrapped data are the same type, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with the root reader to build Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data.invoke(reader)
  }

  /**
   * Every other parse overload ends here; the parser reads the JSON, applies scalarTypeAdapters to
   * custom scalars and calls responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the ByteString path shares the BufferedSource parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags set autoPersistQueries to false and withQueryDocument to true, so the body carries
   * the full query text plus the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose the flags; for example, true and false sends the operation id without
   * the query text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  companion object {
    const val OPERATION_ID: String =
        "d60e57277e05a52105f17f5f47ee5ce975173a47c3ef8202bbdb3873a3cb8217"

    // Minified once, when the companion is initialized. The fragment definitions follow the
    // mutation so the server can resolve ...PaymentFragment and the fragments it spreads in turn.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation SetPaymentMethodOnCart(\$input: SetPaymentMethodOnCartInput) {\n" +
          "  setPaymentMethodOnCart(input: \$input) {\n" +
          "    __typename\n" +
          "    cart {\n" +
          "      __typename\n" +
          "      ...PaymentFragment\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment PaymentFragment on Cart {\n" +
          "  __typename\n" +
          "  id\n" +
          "  total_quantity\n" +
          "  email\n" +
          "  available_payment_methods {\n" +
          "    __typename\n" +
          "    code\n" +
          "    title\n" +
          "  }\n" +
          "  selected_payment_method {\n" +
          "    __typename\n" +
          "    code\n" +
          "    title\n" +
          "    applied_token {\n" +
          "      __typename\n" +
          "      ...SavedCardFragment\n" +
          "    }\n" +
          "  }\n" +
          "  billing_address {\n" +
          "    __typename\n" +
          "    ...CartAddressFragment\n" +
          "  }\n" +
          "  applied_coupons {\n" +
          "    __typename\n" +
          "    code\n" +
          "  }\n" +
          "  applied_gift_cards {\n" +
          "    __typename\n" +
          "    code\n" +
          "    applied_balance {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "    current_balance {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "  }\n" +
          "  ...CartPricesFragment\n" +
          "}\n" +
          "fragment CartPricesFragment on Cart {\n" +
          "  __typename\n" +
          "  prices {\n" +
          "    __typename\n" +
          "    applied_taxes {\n" +
          "      __typename\n" +
          "      amount {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      label\n" +
          "    }\n" +
          "    discounts {\n" +
          "      __typename\n" +
          "      amount {\n" +
          "        __typename\n" +
          "        currency\n" +
          "        value\n" +
          "      }\n" +
          "      label\n" +
          "    }\n" +
          "    grand_total {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "    subtotal_excluding_tax {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "    subtotal_including_tax {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "    subtotal_with_discount_excluding_tax {\n" +
          "      __typename\n" +
          "      currency\n" +
          "      value\n" +
          "    }\n" +
          "  }\n" +
          "}\n" +
          "fragment CartAddressFragment on CartAddressInterface {\n" +
          "  __typename\n" +
          "  customer_address_id\n" +
          "  firstname\n" +
          "  lastname\n" +
          "  street\n" +
          "  city\n" +
          "  postcode\n" +
          "  region {\n" +
          "    __typename\n" +
          "    code\n" +
          "    label\n" +
          "  }\n" +
          "  country {\n" +
          "    __typename\n" +
          "    code\n" +
          "    label\n" +
          "  }\n" +
          "  telephone\n" +
          "}\n" +
          "fragment SavedCardFragment on SavedCard {\n" +
          "  __typename\n" +
          "  active\n" +
          "  expiry\n" +
          "  hash\n" +
          "  payment_id\n" +
          "  additional {\n" +
          "    __typename\n" +
          "    cc_type\n" +
          "    cc_last4\n" +
          "    cc_exp_year\n" +
          "    cc_exp_month\n" +
          "  }\n" +
          "}"
    )

    // The name returned here matches the operation name declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetPaymentMethodOnCart"
    }
  }

  /**
   * setPaymentMethodOnCart may be null because its response field is declared optional.
   */
  data class Data(
    val setPaymentMethodOnCart: SetPaymentMethodOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], setPaymentMethodOnCart?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the "input" variable instead of a
       * literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "setPaymentMethodOnCart", "setPaymentMethodOnCart", mapOf<String, Any>(
            "input" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "input"
            )
          ), true, null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // readObject only runs the block for a non-null field; a null field leaves
        // setPaymentMethodOnCart null.
        val setPaymentMethodOnCart = reader.readObject<SetPaymentMethodOnCart>(RESPONSE_FIELDS[0]){
          SetPaymentMethodOnCart.invoke(it)
        }
        return Data(
          setPaymentMethodOnCart = setPaymentMethodOnCart
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * Both fields are required here, unlike the optional root field in Data.
   */
  data class SetPaymentMethodOnCart(
    val __typename: String = "SetPaymentMethodOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // cart is non-null, so its marshaller is called directly without a safe call.
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        ),
        ResponseField.forObject(
          "cart", "cart", null,
          false, null
        )
      )

      operator fun invoke(reader: ResponseReader): SetPaymentMethodOnCart {
        // Both fields are declared non-optional, so the non-null assertion throws
        // NullPointerException if the response omits __typename or sends null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Cart.invoke gets a reader scoped to the cart object; a null cart also fails the non-null
        // assertion.
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) {
          Cart.invoke(it)
        }!!
        return SetPaymentMethodOnCart(
          __typename = __typename,
          cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<SetPaymentMethodOnCart> =
        ResponseFieldMapper.invoke { reader ->
          SetPaymentMethodOnCart.invoke(reader)
        }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into this same writer, because PaymentFragment's fields sit
      // at the cart's own level rather than under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        ),
        ResponseField.forString(
          "__typename", "__typename", null, false, null
        )
      )

      /**
       * Only RESPONSE_FIELDS[0] is read directly; Fragments.invoke then reads from the same cart
       * reader, so the fragment sees the cart object's own fields.
       */
      operator fun invoke(reader: ResponseReader): Cart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Cart(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { reader ->
        Cart.invoke(reader)
      }
    }

    /**
     * Holds the cart's data as seen through PaymentFragment; Cart itself keeps only __typename.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment
    ) {
      /**
       * writeFragment merges the fragment's fields into the enclosing cart object instead of
       * writing a new field.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(paymentFragment.marshaller())
      }

      companion object {
        /**
         * The fragment field takes no type conditions, so PaymentFragment is read for every cart
         * regardless of __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            "__typename", "__typename", null
          )
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // PaymentFragment.invoke receives a reader over the same object and reads id, prices,
          // addresses and the other fragment fields from it.
          val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]){
            PaymentFragment.invoke(it)
          }
          // The non-null assertion throws NullPointerException if readFragment returns null, so a
          // Cart always holds a PaymentFragment.
          return Fragments(
            paymentFragment = paymentFragment!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }
  }
}
