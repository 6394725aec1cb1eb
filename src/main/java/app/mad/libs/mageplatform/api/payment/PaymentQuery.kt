/*
 * Builds the GraphQL query named Payment, which fetches one cart by its id together with the
 * current customer, and turns the JSON reply into typed Kotlin objects. A caller constructs it
 * with a cart id. The `variables()` object exposes that id under the key "cartId". The
 * `composeRequestBody` overloads hand the whole operation, including the minified query text, to
 * OperationRequestBodyComposer. Every `parse` overload funnels into SimpleOperationResponseParser.
 * The parser calls `responseFieldMapper`, which walks Data, then Cart and Customer, then their
 * Fragments holders, then PaymentFragment and LastUsedCheckoutFragment. The marshallers walk the
 * same tree in the same field order to write the objects back out.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.LastUsedCheckoutFragment
import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Being a data class, two queries with the same cartId compare equal. The class holds no mutable
 * state, so one instance can be parsed and composed repeatedly.
 */
data class PaymentQuery(
  val cartId: String
) : Query<PaymentQuery.Data, PaymentQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call. The single key must match the $cartId variable declared in
    // QUERY_DOCUMENT and the variableName in Data's cart field arguments.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["cartId"] = cartId
      return result
    }

    // Writes the same single variable into the request JSON as a string, which fits the query's
    // String! declaration.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Suppress("USELESS_CAST")
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("cartId", cartId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data.invoke is the root of the parse tree; every nested object is read from inside it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The parser reads the JSON from source and uses this operation's responseFieldMapper to build
   * Data; scalarTypeAdapters converts any custom scalar values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the ByteString path reuses the stream-based parse
   * above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * Uses the default adapters, so no custom scalar conversions are registered.
   */
  override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): com.apollographql.apollo.api.Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Auto-persisted queries are off and the query document is included, so the full text of
   * QUERY_DOCUMENT goes into the body.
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
   * Passes the caller's flags straight through instead of fixing them as the two overloads above
   * do.
   */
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
   * A fixed hex string tied to this query document; if the document text changes, this value no
   * longer corresponds to it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Both fields come from the same JSON object: `__typename` directly, and the fragment fields
   * from alongside it.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename` first and then lets the fragment write its fields into the same writer,
     * so the output object stays flat rather than nesting the fragment.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),

        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @JvmStatic
      operator fun invoke(reader: ResponseReader): Cart {
        // Throws NullPointerException if the reply lacks `__typename`; the field is declared
        // non-optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader, because fragment fields sit at the same level as
        // `__typename`, not under a sub-object.
        val fragments = Fragments(reader)
        return Cart(__typename,
            fragments)
      }

      @JvmStatic
      @JvmName("Mapper")
      fun mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper { Cart.invoke(it) }
    }

    /**
     * Wraps the fragment so more fragments on Cart could sit beside it without changing Cart's
     * constructor.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.paymentFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        @JvmStatic
        operator fun invoke(reader: ResponseReader): Fragments {
          // The forFragment entry carries no type conditions (null). The !! turns a null fragment
          // result into a NullPointerException, so a Cart always carries a PaymentFragment.
          val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader ->
              PaymentFragment.invoke(reader)
            }!!
          return Fragments(paymentFragment)
        }

        @JvmStatic
        @JvmName("Mapper")
        fun mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }
  }

  /**
   * Mirrors Cart, but for the customer object and its LastUsedCheckoutFragment.
   */
  data class Customer(
    val __typename: String = "Customer",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        this.fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),

        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      @JvmStatic
      operator fun invoke(reader: ResponseReader): Customer {
        // Throws NullPointerException on a missing `__typename`, as in Cart.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Customer(__typename,
            fragments)
      }

      @JvmStatic
      @JvmName("Mapper")
      fun mapper(): ResponseFieldMapper<Customer> = ResponseFieldMapper { Customer.invoke(it) }
    }

    data class Fragments(
      val lastUsedCheckoutFragment: LastUsedCheckoutFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(this.lastUsedCheckoutFragment.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        @JvmStatic
        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result here throws, so a parsed Customer always holds a
          // LastUsedCheckoutFragment.
          val lastUsedCheckoutFragment =
              reader.readFragment<LastUsedCheckoutFragment>(RESPONSE_FIELDS[0]) { reader ->
              LastUsedCheckoutFragment.invoke(reader)
            }!!
          return Fragments(lastUsedCheckoutFragment)
        }

        @JvmStatic
        @JvmName("Mapper")
        fun mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments.invoke(it) }
      }
    }
  }

  /**
   * Both properties are nullable because both fields are declared optional. A null cart or
   * customer in the reply yields a null property instead of a parse failure.
   */
  data class Data(
    val cart: Cart?,
    val customer: Customer?
  ) : Operation.Data {
    /**
     * When a property is null, writeObject receives a null marshaller and the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.cart?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], this.customer?.marshaller())
      }

    companion object {
      /**
       * The argument map binds cart_id to the cartId variable. For example, PaymentQuery("abc")
       * resolves the field as cart(cart_id: "abc"), while customer takes no arguments.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("cart", "cart", mapOf<String, Any>(
            "cart_id" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "cartId"
                )
            ), true, null),

        ResponseField.forObject("customer", "customer", null, true, null)
      )

      @JvmStatic
      operator fun invoke(reader: ResponseReader): Data {
        // Indices 0 and 1 must stay aligned with the order of RESPONSE_FIELDS: cart first, then
        // customer.
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[0]) { reader ->
          Cart.invoke(reader)
        }
        val customer = reader.readObject<Customer>(RESPONSE_FIELDS[1]) { reader ->
          Customer.invoke(reader)
        }
        return Data(cart,
            customer)
      }

      @JvmStatic
      @JvmName("Mapper")
      fun mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "295b64f83db52356baac86006bbb5cce4d19878c9b3233ab9b2456dd3e082c03"

    /**
     * `${'$'}` puts a literal dollar sign into the raw string. `trimMargin` strips everything up
     * to each `|`, and the minifier then collapses whitespace. The text must contain every
     * fragment it uses transitively: PaymentFragment pulls in SavedCardFragment,
     * CartAddressFragment and CartPricesFragment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query Payment(${'$'}cartId: String!) {
      |  cart(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...PaymentFragment
      |  }
      |  customer {
      |    __typename
      |    ...LastUsedCheckoutFragment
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
      |fragment LastUsedCheckoutFragment on Customer {
      |  __typename
      |  last_used_shipping_payment {
      |    __typename
      |    shipping_address_id
      |    billing_address_id
      |    created_date
      |    delivery_method
      |    mrp_pickup_location_code
      |    payment_method
      |    applied_token {
      |      __typename
      |      active
      |      created_at
      |      expiry
      |      hash
      |      additional {
      |        __typename
      |        cc_exp_month
      |        cc_exp_year
      |        cc_type
      |        cc_last4
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
        )

    /**
     * Returns "Payment", the same name as the query declared at the top of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "Payment"
    }
  }
}
