/*
 * Defines a GraphQL query, built on the Apollo runtime, that fetches the shipping details of one
 * cart identified by cartId. A caller builds the query with a cart ID. composeRequestBody
 * serializes the minified query document together with the variables. The parse overloads pass the
 * response bytes to SimpleOperationResponseParser, which reads them through responseFieldMapper
 * into Data, then Cart, then Fragments, then ShippingFragment. The marshaller methods walk the
 * same tree to write a parsed result back out, and the companion object holds the document text,
 * operation ID and operation name shared by every instance.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.ShippingFragment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CurrentShippingQuery(
  val cartId: String
) : Query<CurrentShippingQuery.Data, CurrentShippingQuery.Data, Operation.Variables> {
  /**
   * Transient marks the backing field so Java serialization skips it; the object captures cartId,
   * so valueMap and marshaller always report the constructor value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $cartId variable declared in QUERY_DOCUMENT and the variableName that
    // the cart field's argument map in Data refers to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { map ->
      map["cartId"] = cartId
    }

    // Writes the same single variable as a string for the request body; renaming it means changing
    // this writer, valueMap and QUERY_DOCUMENT together.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("cartId", cartId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for reading: the mapper builds the root Data from the response reader, which in
   * turn builds Cart and its fragments.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * The other parse overloads all funnel into this one: ByteString input is copied into an okio
   * Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This form and the no-argument form both include the full query document and turn off automatic
   * persisted queries; only the three-argument form lets the caller set those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns its argument unchanged, because the query's data type and wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val cart: Cart?
  ) : Operation.Data {
    /**
     * cart is nullable, so a missing cart is written as a null object rather than throwing.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], cart?.marshaller())
    }

    companion object {
      /**
       * The true argument declares cart nullable, and its cart_id argument is bound to the cartId
       * variable rather than to a literal value.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject("cart", "cart", mapOf("cart_id" to mapOf("kind" to "Variable", "variableName" to "cartId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
              cart = reader.readObject<Cart>(RESPONSE_FIELDS[0]) { Cart(it) }
      )
    }
  }

  /**
   * Holds the typename plus the ShippingFragment fields, which are read from this same response
   * object rather than from a nested one.
   */
  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Both entries describe __typename; only the first is read in invoke and written in
       * marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The typename is asserted non-null with !!, so a response without __typename throws instead
       * of producing a Cart.
       */
      operator fun invoke(reader: ResponseReader): Cart = Cart(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              fragments = Fragments(reader)
      )
    }

    /**
     * Lets the cart's fields be read as ShippingFragment; marshaller writes them inline alongside
     * the cart's own typename.
     */
    data class Fragments(
      val shippingFragment: ShippingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(shippingFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment's result is asserted non-null, so construction throws whenever the fragment
         * cannot be read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[0]) { ShippingFragment(it) }!!
        )
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so
     * editing the document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "c9f527bf1c03bd2a45b695df6d7ae931be85cb7638afaccef000d4b773c98fb6"

    /**
     * Minified once when the companion is initialized. trimMargin strips the leading bars, and
     * ${'$'} emits a literal dollar sign so Kotlin does not interpolate $cartId. The document also
     * carries every fragment the query depends on.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query CurrentShipping(${'$'}cartId: String!) {
        |  cart(cart_id: ${'$'}cartId) {
        |    __typename
        |    ...ShippingFragment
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
        """.trimMargin()
    )

    /**
     * name() returns CurrentShipping, matching the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CurrentShipping"
    }
  }
}
