/*
 * Defines an Apollo GraphQL query that fetches a cart's payment state for a guest, keyed by a
 * single cart id. The constructor's `cartId` feeds `variables`, which offers it as a map and as a
 * marshaller. `composeRequestBody` sends those values together with `QUERY_DOCUMENT`. On the way
 * back, every `parse` overload ends in `SimpleOperationResponseParser`, which builds the result
 * through the chain `Data.invoke`, then `Cart.invoke`, then `Fragments.invoke`, then
 * `PaymentFragment.invoke`. Each `marshaller` walks the same chain in reverse to write a result
 * back out.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class PaymentGuestQuery(
  val cartId: String
) : Query<PaymentGuestQuery.Data, PaymentGuestQuery.Data, Operation.Variables> {
  /**
   * This is not a constructor property, so `equals`, `hashCode` and `toString` ignore it.
   * `copy(cartId = ...)` builds a new instance, so the anonymous object is rebuilt and captures
   * the new id.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the `$cartId` variable declared in `QUERY_DOCUMENT`, or the server sees
    // the argument as missing.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("cartId", cartId)
    }

    // Writes the same value that `valueMap` exposes, so the two must change together. It is
    // written as a string because the query declares `String!`.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      writer ->
      writer.writeString("cartId", cartId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * `SimpleOperationResponseParser` uses this mapper to turn the `data` part of a response into
   * `Data`.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader -> Data.invoke(responseReader)
  }

  /**
   * The other three overloads funnel into this one. A `ByteString` is first wrapped in a fresh
   * `Buffer`, and overloads given no adapters use `ScalarTypeAdapters.DEFAULT`.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * With `autoPersistQueries` false and `withQueryDocument` true, the request carries the full
   * document text rather than relying on the id alone. The no-argument overload below does the
   * same with default adapters.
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
   * Only this overload lets the caller choose persisted-query behaviour or leave out the document
   * text.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The operation's data type and wrapped type are both `Data`, so nothing needs wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * `cart` is nullable because its response field is declared optional (`true`). A null cart in
   * the response yields `Data(cart = null)` rather than an error.
   */
  data class Data(
    val cart: Cart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cart?.marshaller())
    }

    companion object {
      /**
       * The `cart_id` argument is bound to the variable `cartId` by name, not by value, so the
       * value is resolved from `variables()` when the request is built.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("cart", "cart", mapOf(
              "cart_id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "cartId"
              )
          ), true, null)
      )

      /**
       * The lambda runs only when the `cart` object is present. Otherwise `readObject` returns
       * null and `cart` stays null.
       */
      operator fun invoke(reader: ResponseReader): PaymentGuestQuery.Data = Data(
          cart = reader.readObject<Cart>(RESPONSE_FIELDS[0]) { reader ->
              Cart.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader -> Data.invoke(responseReader)
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    /**
     * Writes `__typename` first and then lets the fragment write its own fields into the same
     * writer. This mirrors the order in which `invoke` reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * `invoke` reads only index 0.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * `!!` throws `NullPointerException` if the response cart has no `__typename`. The field is
       * declared non-optional, so a well-formed response always includes it.
       */
      operator fun invoke(reader: ResponseReader): PaymentGuestQuery.Cart = Cart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper {
          responseReader -> Cart.invoke(responseReader)
      }
    }

    /**
     * Holds the cart's fields parsed through `PaymentFragment`, kept apart from `Cart` so that
     * fragment can be reused by other operations.
     */
    data class Fragments(
      val paymentFragment: PaymentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer ->
          writer.writeFragment(paymentFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment reads its fields from the same reader as the enclosing cart, not from a
         * nested object. `!!` turns a null result from `readFragment` into a
         * `NullPointerException`.
         */
        operator fun invoke(reader: ResponseReader): PaymentGuestQuery.Cart.Fragments = Fragments(
            paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) {
                inlineReader -> PaymentFragment.invoke(inlineReader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
            responseReader -> Fragments.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * Returned by `operationId()` to identify this operation to the server.
     */
    const val OPERATION_ID: String =
        "3c53e1968d4dd133bbf9a06b8ff5b5be26e7f21e34a2060fc6e288bae86445bb"

    /**
     * Minified once, when the companion object initializes. The fragments after the query must
     * stay in the text because `...PaymentFragment` pulls in `CartPricesFragment`,
     * `CartAddressFragment` and `SavedCardFragment`, and the server rejects a document that
     * references an undefined fragment. Fields removed here stop arriving for
     * `PaymentFragment.invoke` to read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query PaymentGuest(${'$'}cartId: String!) {
          |  cart(cart_id: ${'$'}cartId) {
          |    __typename
          |    ...PaymentFragment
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
     * Must stay equal to the name after `query` in `QUERY_DOCUMENT`, here `PaymentGuest`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PaymentGuest"
    }
  }
}
