/*
 * Defines a typed GraphQL query that, for one cart id, fetches three things in one request: the
 * cart, the shipping methods available for that cart and the current customer. The single cartId
 * value feeds both the variables sent with the request and the cart_id arguments of the cart and
 * getAvailableShippingMethods fields. Responses pass through the parse overloads into
 * SimpleOperationResponseParser. That parser calls responseFieldMapper and so Data.invoke, which
 * builds Cart, GetAvailableShippingMethods and Customer. Each of these reads its __typename and
 * then its fragments from the same reader, and each marshaller writes the objects back in the
 * order the readers use.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.AvailableShippingMethodsFragment
import app.mad.libs.mageplatform.api.fragment.GiftRegistryDeliveryAddressFragment
import app.mad.libs.mageplatform.api.fragment.LastUsedCheckoutFragment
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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three type arguments are data, wrapped data and variables; both data types are Data here.
 * Equality and hashing of this data class depend only on cartId, so two queries for the same cart
 * compare equal.
 */
data class ShippingMethodsQuery(
  val cartId: String
) : Query<ShippingMethodsQuery.Data, ShippingMethodsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh one-entry map on every call; the key cartId matches the variable the document
    // declares and the argument maps reference.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["cartId"] = this@ShippingMethodsQuery.cartId
    }

    // Writes the same single value through the input writer. The document types it String!, and
    // the Kotlin property is a non-null String, so a null can never be written here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("cartId", this@ShippingMethodsQuery.cartId)
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant rather than deriving anything from the document at run
   * time.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this mapper with a reader positioned at the response's data object, and
   * Data.invoke then reads the three top-level fields.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Data is also the wrapped type, so no conversion is needed and a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end here; the parser builds a Response from the stream, using
   * responseFieldMapper for the data part.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer so that the stream-based overload above can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses the default scalar adapters. For example, parse(bytes) goes to parse(bytes, DEFAULT),
   * then to parse(Buffer, DEFAULT), then to the parser.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Going by the three-argument overload's parameter names, false and true mean automatic
   * persisted queries off and query document included, so the full minified document is sent.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The suppression covers the lambdas in the invoke functions, whose parameter is also named
   * reader and shadows the outer reader.
   */
  @Suppress("NAME_SHADOWING")
  data class Data(
    val cart: Cart?,
    val getAvailableShippingMethods: GetAvailableShippingMethods,
    val customer: Customer?
  ) : Operation.Data {
    // Writes fields in RESPONSE_FIELDS order. A null cart or customer is passed to the writer as
    // null, while getAvailableShippingMethods is non-null by type.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.cart?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], this.getAvailableShippingMethods.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this.customer?.marshaller())
    }

    companion object {
      /**
       * The fourth argument of forObject is the optional flag: cart and customer are optional and
       * nullable, and getAvailableShippingMethods is required. The argument maps bind each cart_id
       * argument to the cartId variable rather than to a literal value, and customer takes no
       * arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("cart", "cart", mapOf(
          "cart_id" to mapOf(
            "kind" to "Variable",
            "variableName" to "cartId"
          )
        ), true, null),
        ResponseField.forObject("getAvailableShippingMethods", "getAvailableShippingMethods",
            mapOf(
          "cart_id" to mapOf(
            "kind" to "Variable",
            "variableName" to "cartId"
          )
        ), false, null),
        ResponseField.forObject("customer", "customer", null, true, null)
      )

      /**
       * The !! makes a null getAvailableShippingMethods throw NullPointerException, whereas a null
       * cart or customer simply yields a null property.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          cart = reader.readObject<Cart>(RESPONSE_FIELDS[0]) { reader ->
            Cart(reader)
          },
          getAvailableShippingMethods = reader.readObject<GetAvailableShippingMethods>(RESPONSE_FIELDS[1]) { reader ->
            GetAvailableShippingMethods(reader)
          }!!,
          customer = reader.readObject<Customer>(RESPONSE_FIELDS[2]) { reader ->
            Customer(reader)
          }
        )
      }
    }
  }

  /**
   * Holds the cart's __typename plus its ShippingFragment view. The default __typename of Cart
   * only matters for hand-built instances, since invoke passes the value it read.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer, flattening them into the cart
      // object just as the ...ShippingFragment spread does in the document.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val shippingFragment: ShippingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(shippingFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read from the cart's own reader, so its fields come from the cart object
         * itself; the !! turns a null fragment read into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[0]) { reader ->
              ShippingFragment(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first with !!, so a missing value throws. It then builds Fragments from
       * the same reader without descending into a nested object.
       */
      operator fun invoke(reader: ResponseReader): Cart {
        return Cart(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  /**
   * Both fragments apply to the same ShippingMethods object, and both request
   * gift_registry_address: one through CustomerAddressFragment and one by listing its fields
   * directly.
   */
  data class GetAvailableShippingMethods(
    val __typename: String = "ShippingMethods",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val availableShippingMethodsFragment: AvailableShippingMethodsFragment,
      val giftRegistryDeliveryAddressFragment: GiftRegistryDeliveryAddressFragment
    ) {
      /**
       * Writes the two fragment views one after the other into the same object, in the order they
       * are read.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(availableShippingMethodsFragment.marshaller())
        writer.writeFragment(giftRegistryDeliveryAddressFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null),
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Both fragments are required, so either one reading as null throws through its !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            availableShippingMethodsFragment =
                reader.readFragment<AvailableShippingMethodsFragment>(RESPONSE_FIELDS[0]) { reader ->
              AvailableShippingMethodsFragment(reader)
            }!!,
            giftRegistryDeliveryAddressFragment =
                reader.readFragment<GiftRegistryDeliveryAddressFragment>(RESPONSE_FIELDS[1]) { reader ->
              GiftRegistryDeliveryAddressFragment(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Like Cart, this reads a non-null __typename and then fills both fragment views from this
       * object's own reader.
       */
      operator fun invoke(reader: ResponseReader): GetAvailableShippingMethods {
        return GetAvailableShippingMethods(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  /**
   * Carries only the current customer's last-used checkout data; the customer field takes no cart
   * argument, so it does not depend on cartId.
   */
  data class Customer(
    val __typename: String = "Customer",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val lastUsedCheckoutFragment: LastUsedCheckoutFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(lastUsedCheckoutFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            lastUsedCheckoutFragment =
                reader.readFragment<LastUsedCheckoutFragment>(RESPONSE_FIELDS[0]) { reader ->
              LastUsedCheckoutFragment(reader)
            }!!
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * As with Cart, a null __typename throws, and the fragment is read from the customer object
       * itself.
       */
      operator fun invoke(reader: ResponseReader): Customer {
        return Customer(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is a literal constant and is not computed
     * from QUERY_DOCUMENT in this class.
     */
    const val OPERATION_ID: String =
        "5c13cf65b644097b1d6663af6608f3bafae05553026ae8b00c33135c83129d58"

    /**
     * Built once when the companion initialises. trimMargin strips each line up to its leading
     * bar, and ${'$'} inserts a literal dollar sign that a raw string cannot escape. The minifier
     * then compacts whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ShippingMethods(${'$'}cartId: String!) {
      |  cart(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...ShippingFragment
      |  }
      |  getAvailableShippingMethods(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...AvailableShippingMethodsFragment
      |    ...GiftRegistryDeliveryAddressFragment
      |  }
      |  customer {
      |    __typename
      |    ...LastUsedCheckoutFragment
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
      |fragment AvailableShippingMethodsFragment on ShippingMethods {
      |  __typename
      |  gift_registry_address {
      |    __typename
      |    ...CustomerAddressFragment
      |  }
      |  shipping_methods {
      |    __typename
      |    amount {
      |      __typename
      |      value
      |      currency
      |    }
      |    available
      |    carrier_code
      |    carrier_title
      |    method_type
      |    error_message
      |    estimated_delivery_date
      |    estimated_delivery_date_formatted
      |    method_code
      |    method_title
      |    working_days
      |  }
      |}
      |fragment GiftRegistryDeliveryAddressFragment on ShippingMethods {
      |  __typename
      |  gift_registry_address {
      |    __typename
      |    id
      |    firstname
      |    lastname
      |    email
      |    telephone
      |    street
      |    suburb
      |    city
      |    postcode
      |    region {
      |      __typename
      |      region
      |      region_code
      |      region_id
      |    }
      |    country_code
      |    default_shipping
      |    default_billing
      |    address_label
      |  }
      |}
      |fragment CustomerAddressFragment on CustomerAddress {
      |  __typename
      |  id
      |  firstname
      |  lastname
      |  email
      |  telephone
      |  street
      |  suburb
      |  city
      |  postcode
      |  region {
      |    __typename
      |    region
      |    region_code
      |    region_id
      |  }
      |  country_code
      |  default_shipping
      |  default_billing
      |  address_label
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
     * The name matches the operation declared at the head of QUERY_DOCUMENT, query
     * ShippingMethods.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShippingMethods"
    }
  }
}
