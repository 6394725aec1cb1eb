/*
 * Fetches, for one cart id, the guest cart's shipping details and the shipping methods available
 * to it, in a single GraphQL request. The query object supplies the document, its cartId variable
 * and a request-body composer, and it parses the response bytes. Parsing goes through Data, which
 * reads the cart and getAvailableShippingMethods objects. Each of those reads its __typename and
 * then its fragment types, so the response tree is rebuilt in the same order as the document lists
 * its selections. The marshallers write the tree back in the same field and fragment order.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.AvailableShippingMethodsFragment
import app.mad.libs.mageplatform.api.fragment.GiftRegistryDeliveryAddressFragment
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * cartId is the only input and feeds both response fields through the same variable, so a query
 * and its result always refer to one cart.
 */
data class ShippingMethodsGuestQuery(
  public val cartId: String
) : Query<ShippingMethodsGuestQuery.Data, ShippingMethodsGuestQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization skips it; it is rebuilt from cartId whenever the query
   * is constructed.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on every call, holding only the cartId entry.
      override fun valueMap(): Map<String, Any> {
          val result = mutableMapOf<String, Any>()
          result["cartId"] = cartId
          return result
      }

      // Writes cartId as a string input, matching the String! type declared for $cartId in the
      // query document.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer ->  writer.writeString("cartId", cartId)
      }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged, so the query's result type and its wrapped data type are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands every response reader to Data's invoke operator, which starts the top-down parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> ShippingMethodsGuestQuery.Data.invoke(responseReader) }

  /**
   * Reads the whole response through the library parser, which uses this query's
   * responseFieldMapper to build Data.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload above does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With no flags given, the body carries the full query document and does not request automatic
   * persisted queries.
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
   * cart may be null because its field is declared optional, but getAvailableShippingMethods must
   * always be present.
   */
  data class Data(
    val cart: Cart?,
    val getAvailableShippingMethods: GetAvailableShippingMethods
  ) : Operation.Data {
      // Index 0 is cart and index 1 is getAvailableShippingMethods; a null cart is written as an
      // explicit null object.
      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], if (cart == null) null else cart.marshaller())
          writer.writeObject(RESPONSE_FIELDS[1],
          getAvailableShippingMethods.marshaller())
      }
    public companion object {
      /**
       * Both fields pass the cartId variable as their cart_id argument; the boolean after the
       * arguments marks cart as optional and getAvailableShippingMethods as required.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("cart", "cart", mapOf<String, Any>("cart_id" to mapOf("kind" to
            "Variable", "variableName" to "cartId")), true, null), 
        ResponseField.forObject("getAvailableShippingMethods", "getAvailableShippingMethods",
            mapOf<String, Any>("cart_id" to mapOf("kind" to "Variable", "variableName" to "cartId")), false,
            null)
      )

      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val cart = readObject<Cart>(RESPONSE_FIELDS[0]) { reader ->
          Cart.invoke(reader)
        }

        // The !! turns a missing or null getAvailableShippingMethods object into a
        // NullPointerException during parsing, so Data never holds null there.
        val getAvailableShippingMethods = readObject<GetAvailableShippingMethods>(RESPONSE_FIELDS[1])
            { reader ->
          GetAvailableShippingMethods.invoke(reader)
        }!!


        Data(
          cart = cart,
          getAvailableShippingMethods = getAvailableShippingMethods
        )
      }
      /**
       * Builds a mapper that parses Data on its own, for callers that want it without the query
       * object.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to "Cart" only when the object is built by hand; parsing always uses the
   * value read from the response.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
      /**
       * Writes __typename first and then the fragment's fields, in the same order that invoke
       * reads them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          fragments.marshaller().marshal(writer)
      }
      
      data class Fragments(
        public val shippingFragment: ShippingFragment
      ) {
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeFragment(shippingFragment.marshaller())
          }
      public companion object {
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Reads the ShippingFragment from the same object the __typename came from; if the reader
         * yields null, the !! throws before Fragments is built.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = reader.readFragment(RESPONSE_FIELDS[0])
            { reader ->
          ShippingFragment.invoke(reader)
        }!!.let(::Fragments)
        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
        }
      }
    }

    public companion object {
      /**
       * The two entries are identical, and invoke reads only index 0.
       */
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      public operator fun invoke(reader: ResponseReader): Cart {
        // The !! throws if the response omits __typename, since the field is declared non-null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the same reader as the line above, so the fragment's fields come from this cart
        // object and not from a nested one.
        val fragments = Fragments(reader)
        return Cart(__typename, fragments)
      }
      public fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper { responseReader ->
          Cart.invoke(responseReader)
      }
    }
  }

  /**
   * Follows the same read and write pattern as Cart, but holds two fragments that share the
   * object's __typename.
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
        public val availableShippingMethodsFragment: AvailableShippingMethodsFragment,
        public val giftRegistryDeliveryAddressFragment: GiftRegistryDeliveryAddressFragment
      ) {
          /**
           * The AvailableShippingMethodsFragment is written before the
           * GiftRegistryDeliveryAddressFragment, mirroring the read order in invoke below.
           */
          fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeFragment(availableShippingMethodsFragment.marshaller())
              writer.writeFragment(giftRegistryDeliveryAddressFragment.marshaller())
          }
      public companion object {
        /**
         * One fragment entry per fragment; index 0 goes to AvailableShippingMethodsFragment and
         * index 1 to GiftRegistryDeliveryAddressFragment.
         */
        public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null), 
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Both fragments read the same response object, and both select gift_registry_address, so
         * each one holds its own view of that address. Either fragment coming back null throws at
         * its !!.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val availableShippingMethodsFragment =
              reader.readFragment<AvailableShippingMethodsFragment>(RESPONSE_FIELDS[0]) { reader ->
            AvailableShippingMethodsFragment.invoke(reader)
          }!!
          val giftRegistryDeliveryAddressFragment =
              reader.readFragment<GiftRegistryDeliveryAddressFragment>(RESPONSE_FIELDS[1]) { reader ->
            GiftRegistryDeliveryAddressFragment.invoke(reader)
          }!!
          return Fragments(availableShippingMethodsFragment,
              giftRegistryDeliveryAddressFragment)
        }
        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
        }
      }
    }

    public companion object {
      public val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("__typename", "__typename", null, false, null)
      )
      public operator fun invoke(reader: ResponseReader): GetAvailableShippingMethods {
        // A missing __typename fails here with a NullPointerException, before any fragment is
        // read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = ShippingMethodsGuestQuery.GetAvailableShippingMethods.Fragments(reader)
        return GetAvailableShippingMethods(__typename, fragments)
      }
      public fun Mapper(): ResponseFieldMapper<GetAvailableShippingMethods> =
          ResponseFieldMapper { responseReader ->
          GetAvailableShippingMethods.invoke(responseReader)
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and passed into request bodies through the library composer.
     */
    public const val OPERATION_ID: String =
      "9c64b0edd798ac50d9c17fda759fe6b50fcc6cfc6143a74e529ab416f6c7eead"

    /**
     * Inside the raw string, ${'$'} produces a literal dollar sign for the GraphQL variable.
     * trimMargin strips the leading pipes, and the minifier then compacts the text once, when the
     * companion object is first loaded.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ShippingMethodsGuest(${'$'}cartId: String!) {
      |  cart(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...ShippingFragment
      |  }
      |  getAvailableShippingMethods(cart_id: ${'$'}cartId) {
      |    __typename
      |    ...AvailableShippingMethodsFragment
      |    ...GiftRegistryDeliveryAddressFragment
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
      """.trimMargin()
    )

    /**
     * The name must stay equal to the operation name declared in QUERY_DOCUMENT, which is
     * ShippingMethodsGuest.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "ShippingMethodsGuest"
    }
  }
}
