/*
 * Describes one GraphQL mutation that sets a cart's billing address and the guest email in a
 * single request, and turns the server's reply back into typed Kotlin objects. The outer class
 * holds the two optional inputs, exposes them as variables and builds the request body from the
 * fixed query text. Replies go from bytes through Apollo's response parser into Data by way of its
 * mapper. Data, SetBillingAddressOnCart, SetGuestEmailOnCart, Cart, Cart.Fragments and Cart1 each
 * pair a field table with an invoke reader and a marshaller writer, and their shape follows the
 * selections in the query text, so a change to one must be made in the other.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.SetBillingAddressOnCartInput
import app.mad.libs.mageplatform.api.type.SetGuestEmailOnCartInput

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
 * Equality and hashing come only from input and guestEmail, because variables is a body property
 * and not a constructor parameter. With both left at Input.absent(), neither variable is sent and
 * the server receives both variables as unset.
 */
data class SetBillingAddressForGuestMutation(
  val input: Input<SetBillingAddressOnCartInput> = Input.absent(),
  val guestEmail: Input<SetGuestEmailOnCartInput> = Input.absent()
) : Mutation<SetBillingAddressForGuestMutation.Data, SetBillingAddressForGuestMutation.Data,
    Operation.Variables> {
  /**
   * Returns the minified query text from the companion, built once when the companion is first
   * used.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * A fresh mapper is made on each call, but it holds no state and only forwards to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * All parse overloads end here; the parser reads the reply with this operation's response field
   * mapper and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can do the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The two one-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always send the full query document and never ask for persisted
   * queries; only the three-argument form lets the caller change either flag.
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
   * Opaque identifier for this operation, returned as stored.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The raw and wrapped data types are both Data, so nothing needs to be wrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Marked transient so the anonymous object is left out of Java serialization. It reads input and
   * guestEmail each time it is used rather than copying them at construction.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only defined inputs become keys. For example, Input.absent() for guestEmail gives a map with
    // just "input", while a defined input whose value is null still adds the key with a null
    // value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
      if (input.defined) {
        result["input"] = input.value
      }
      if (guestEmail.defined) {
        result["guestEmail"] = guestEmail.value
      }
    }

    // Uses the same defined checks as valueMap, so the written variables and the map stay in step.
    // A defined input holding null makes the safe call yield null, and writeObject receives null
    // for that name.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (input.defined) {
        writer.writeObject("input", input.value?.marshaller())
      }
      if (guestEmail.defined) {
        writer.writeObject("guestEmail", guestEmail.value?.marshaller())
      }
    }
  }

  companion object {
    /**
     * Kept constant so the same operation always reports the same id.
     */
    const val OPERATION_ID: String =
        "d0a864a84d0ca7ae47c228f64321cf571fd3ccfe0eb44d448fac434c9de90297"

    /**
     * The ${'$'} pieces put a literal dollar sign into the text, since a bare $ would start a
     * Kotlin string template. trimMargin strips everything up to each leading bar, and the
     * minifier then compacts the text. Every fragment spread in the two root selections, and every
     * spread nested inside those fragments, has its definition appended here, so the document sent
     * to the server is complete.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation SetBillingAddressForGuest(${'$'}input: SetBillingAddressOnCartInput, ${'$'}guestEmail: SetGuestEmailOnCartInput) {
          |  setBillingAddressOnCart(input: ${'$'}input) {
          |    __typename
          |    cart {
          |      __typename
          |      ...PaymentFragment
          |      ...ShippingFragment
          |    }
          |  }
          |  setGuestEmailOnCart(input: ${'$'}guestEmail) {
          |    __typename
          |    cart {
          |      __typename
          |      email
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
     * Name the operation reports; it matches the name after the mutation keyword in the query
     * text.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetBillingAddressForGuest"
    }
  }

  /**
   * Both root results are nullable, matching the optional flag in their field table, so a reply
   * that gives null for either field still parses.
   */
  data class Data(
    val setBillingAddressOnCart: SetBillingAddressOnCart?,
    val setGuestEmailOnCart: SetGuestEmailOnCart?
  ) : Operation.Data {
    /**
     * Writes the two root fields in the same order that invoke reads them; a null child is passed
     * on as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], setBillingAddressOnCart?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], setGuestEmailOnCart?.marshaller())
    }

    companion object {
      /**
       * The arguments map records that each root field takes its input from a variable:
       * setBillingAddressOnCart from input and setGuestEmailOnCart from guestEmail. Index 0 and
       * index 1 are what invoke and marshaller rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "setBillingAddressOnCart",
          fieldName = "setBillingAddressOnCart",
          arguments = mapOf<String, Any?>(
            "input" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "input"
          )),
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "setGuestEmailOnCart",
          fieldName = "setGuestEmailOnCart",
          arguments = mapOf<String, Any?>(
            "input" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "guestEmail"
          )),
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads both root objects in table order and passes each nested object reader to the
       * matching child's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val setBillingAddressOnCart = reader.readObject<SetBillingAddressOnCart>(RESPONSE_FIELDS[0])
            { reader ->
          SetBillingAddressOnCart.invoke(reader)
        }
        val setGuestEmailOnCart = reader.readObject<SetGuestEmailOnCart>(RESPONSE_FIELDS[1]) {
            reader ->
          SetGuestEmailOnCart.invoke(reader)
        }
        return Data(
          setBillingAddressOnCart = setBillingAddressOnCart,
          setGuestEmailOnCart = setGuestEmailOnCart
        )
      }

      /**
       * Adapts invoke to the ResponseFieldMapper interface that responseFieldMapper() hands to the
       * parser.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * The default __typename applies only to objects built by hand; invoke always passes the value
   * read from the reply.
   */
  data class SetBillingAddressOnCart(
    val __typename: String = "SetBillingAddressOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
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
          optional = false,
          conditions = null
        )
      )

      /**
       * Both fields are required here. The !! on each read throws a NullPointerException if the
       * reply leaves either one null, which makes the whole parse fail.
       */
      operator fun invoke(reader: ResponseReader): SetBillingAddressOnCart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
          Cart.invoke(reader)
        }!!
        return SetBillingAddressOnCart(
          __typename = __typename,
          cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<SetBillingAddressOnCart> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Holds the result of the guest email field; its cart is the small Cart1 model because that
   * selection asks for nothing but __typename and email.
   */
  data class SetGuestEmailOnCart(
    val __typename: String = "SetGuestEmailOnCartOutput",
    val cart: Cart1
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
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
          optional = false,
          conditions = null
        )
      )

      /**
       * Same rule as SetBillingAddressOnCart.invoke: a null __typename or cart stops parsing
       * through the !! checks.
       */
      operator fun invoke(reader: ResponseReader): SetGuestEmailOnCart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cart = reader.readObject<Cart1>(RESPONSE_FIELDS[1]) { reader ->
          Cart1.invoke(reader)
        }!!
        return SetGuestEmailOnCart(
          __typename = __typename,
          cart = cart
        )
      }

      fun Mapper(): ResponseFieldMapper<SetGuestEmailOnCart> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Holds the cart returned by the billing address field. Its data lives in the two fragment
   * models rather than in its own fields, because that selection asks only for __typename plus two
   * fragment spreads.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    /**
     * After the type name, the fragments write straight into this same writer rather than as a
     * nested object, which matches how invoke reads them from the same reader.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Both fragments are built from the one cart object in the reply, so any field that both
     * fragments select, such as id, is read once for each.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment,
      val shippingFragment: ShippingFragment
    ) {
      /**
       * Writes the payment fragment first and then the shipping fragment, the order in which
       * invoke reads them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(paymentFragment.marshaller())
        writer.writeFragment(shippingFragment.marshaller())
      }

      companion object {
        /**
         * Both entries point at __typename with no type conditions. The fragment reader uses them
         * as the anchor for reading each fragment out of the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          ),
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * Each fragment is required; the !! turns a null result from the reader into a
         * NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader
              ->
            PaymentFragment.invoke(reader)
          }!!
          val shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[1]) { reader
              ->
            ShippingFragment.invoke(reader)
          }!!
          return Fragments(
            paymentFragment = paymentFragment,
            shippingFragment = shippingFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }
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

      /**
       * Reads the type name first, then hands the same reader to Fragments.invoke without going
       * down a level, so the fragments see the cart's own fields.
       */
      operator fun invoke(reader: ResponseReader): Cart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Cart(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Holds the cart returned by the guest email field. Only __typename is required; email may be
   * absent.
   */
  data class Cart1(
    val __typename: String = "Cart",
    val email: String?
  ) {
    /**
     * Writes the type name and the email, which may be null, in the order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], email)
    }

    companion object {
      /**
       * The email entry is marked optional, which is why invoke reads it without the !! check.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "email",
          fieldName = "email",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * A null email in the reply is kept as null, while a null __typename still throws through
       * the !! check.
       */
      operator fun invoke(reader: ResponseReader): Cart1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val email = reader.readString(RESPONSE_FIELDS[1])
        return Cart1(
          __typename = __typename,
          email = email
        )
      }

      /**
       * Mapper for reading a Cart1 on its own; it has the same forwarding shape as the other
       * mappers in this file.
       */
      fun Mapper(): ResponseFieldMapper<Cart1> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }
}
