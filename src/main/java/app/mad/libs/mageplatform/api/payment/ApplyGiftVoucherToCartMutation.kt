/*
 * Builds a GraphQL mutation that applies gift card input to a cart and reads back the updated cart
 * as a PaymentFragment. On the way out, the variables object serializes the optional input, and
 * OperationRequestBodyComposer combines it with the minified query document into a request body.
 * On the way back, SimpleOperationResponseParser calls responseFieldMapper, which descends Data,
 * ApplyGiftCardToCart, Cart, Fragments and then PaymentFragment, with each level reading its own
 * RESPONSE_FIELDS by index. Each marshaller writes the same fields in the same order, so the field
 * arrays, readers and writers must be changed together.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.type.ApplyGiftCardToCartInput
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * With the default Input.absent(), no "input" variable is sent at all; an Input that is defined
 * but holds null is sent as an explicit null.
 */
data class ApplyGiftVoucherToCartMutation(
  val input: Input<ApplyGiftCardToCartInput> = Input.absent()
) : Mutation<ApplyGiftVoucherToCartMutation.Data, ApplyGiftVoucherToCartMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so wrapping returns its argument unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Marked transient for JVM serialization; the object is created once per mutation instance and
   * reads the outer input each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is built on every call, so an absent input yields an empty map rather than a
      // null entry.
      val result = mutableMapOf<String, Any?>()
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    // Delegates the input's nested fields to ApplyGiftCardToCartInput's own marshaller; a defined
    // null input writes a null object under "input".
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (this@ApplyGiftVoucherToCartMutation.input.defined) {
        writer.writeObject("input", this@ApplyGiftVoucherToCartMutation.input.value?.marshaller())
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The parser drives this operation's responseFieldMapper over the JSON, so parsing always ends
   * in Data.invoke.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a new Buffer so that byte and stream input follow the same parsing
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer()
      .write(byteString), scalarTypeAdapters)

  /**
   * Uses default scalar adapters, which is enough because this operation declares no custom scalar
   * in its response fields.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never uses persisted-query mode; only the scalar adapters
   * vary.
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
   * Lets the caller choose whether to include the query text, for example omitting it and relying
   * on the operation id when persisted queries are enabled.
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
   * The top-level result can be null, because its response field is marked optional (the true flag
   * below).
   */
  data class Data(
    val applyGiftCardToCart: ApplyGiftCardToCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], applyGiftCardToCart?.marshaller())
    }

    companion object {
      /**
       * The argument map marks "input" as a Variable reference, so the field's argument is bound
       * to the operation's $input at request time and is not a literal value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("applyGiftCardToCart", "applyGiftCardToCart", mapOf<String, Any?>(
            "input" to mapOf<String, Any?>(
              "kind" to "Variable", 
              "variableName" to "input"
            )
          ), true, null)
      )

      /**
       * readObject only calls the nested reader when the JSON value is non-null; otherwise
       * applyGiftCardToCart stays null.
       */
      operator fun invoke(responseReader: ResponseReader): Data = Data(
        applyGiftCardToCart = responseReader.readObject<ApplyGiftCardToCart>(RESPONSE_FIELDS[0]) {
            reader -> 
          ApplyGiftCardToCart.invoke(reader)
        }

      )

      /**
       * Gives the same mapping as invoke, in the form of a reusable ResponseFieldMapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the schema type name for objects built in code; parsed objects take it
   * from the response.
   */
  data class ApplyGiftCardToCart(
    val __typename: String = "ApplyGiftCardToCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 must stay the cart field so that writing mirrors the reading order in invoke.
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("cart", "cart", null, false, null)
      )

      /**
       * Both fields are declared non-optional, so the !! calls throw a NullPointerException if the
       * response omits __typename or cart.
       */
      operator fun invoke(responseReader: ResponseReader): ApplyGiftCardToCart =
          ApplyGiftCardToCart(
        __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        cart = responseReader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart.invoke(reader)
        }!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ApplyGiftCardToCart> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Fragment fields are written into the same writer as __typename, so they appear flat at the
      // cart level and not under a nested key.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the same reader as the cart itself, because a fragment spread adds
       * fields to the cart object and is not a separate child object.
       */
      operator fun invoke(responseReader: ResponseReader): Cart = Cart(
        __typename = responseReader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(responseReader)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { responseReader ->
        invoke(responseReader)
      }
    }

    data class Fragments(
      val paymentFragment: PaymentFragment
    ) {
      /**
       * Only PaymentFragment is spread on Cart, so it is the only fragment written.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(paymentFragment.marshaller())
      }

      companion object {
        /**
         * No conditions are given, so the fragment is read from the cart object without a
         * type-condition entry here.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(responseReader: ResponseReader): Fragments {
          // PaymentFragment is required, and a null result from readFragment makes the !! throw,
          // which aborts parsing of the whole response.
          val paymentFragment = responseReader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) {
              reader -> 
            PaymentFragment.invoke(reader)
          }!!

          return Fragments(
            paymentFragment = paymentFragment
          )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
          invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used to identify this operation, for instance when the query
     * text is left out of the request body.
     */
    const val OPERATION_ID: String =
        "3fb319fd7eb5bcaf0f1488a811926ec253bc139e81be53ed1ee8051dc562ee09"

    /**
     * Minified once, when the companion is initialized. The ${'$'} escape puts a literal dollar
     * sign into the raw string, and trimMargin removes the leading "|" margins. PaymentFragment
     * spreads CartPricesFragment, CartAddressFragment and SavedCardFragment, so all four fragment
     * definitions have to be in the same document for the server to accept it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ApplyGiftVoucherToCart(${'$'}input: ApplyGiftCardToCartInput) {
          |  applyGiftCardToCart(input: ${'$'}input) {
          |    __typename
          |    cart {
          |      __typename
          |      ...PaymentFragment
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
          """.trimMargin()
        )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT; it is returned by name().
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ApplyGiftVoucherToCart"
    }
  }
}
