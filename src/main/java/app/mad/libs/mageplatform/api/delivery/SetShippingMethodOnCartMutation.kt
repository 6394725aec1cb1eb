/*
 * Builds a GraphQL mutation that sets shipping methods on a cart, and turns the server's reply
 * into nested immutable data classes. The caller supplies an optional input. The variables object
 * writes that input only when it is defined, and composeRequestBody serializes the operation
 * together with the minified query text. When parsing, SimpleOperationResponseParser calls
 * responseFieldMapper, and the reader then descends through Data, SetShippingMethodsOnCart, Cart,
 * Fragments and finally ShippingFragment. The marshallers walk the same tree in reverse to write
 * data out. Each RESPONSE_FIELDS array is read by position, so the order of its entries must match
 * the indexes used in the invoke and marshaller code.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.SetShippingMethodsOnCartInput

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
 * input defaults to Input.absent(). In that case valueMap is empty and the request carries no
 * input variable at all. An Input whose defined flag is true but whose value is null is still
 * sent, as an explicit null.
 */
data class SetShippingMethodOnCartMutation(
  val input: Input<SetShippingMethodsOnCartInput> = Input.absent()
) : Mutation<SetShippingMethodOnCartMutation.Data, SetShippingMethodOnCartMutation.Data, Operation.Variables>
{
  /**
   * The anonymous object reads input from the enclosing instance every time it is called. It is
   * not a constructor parameter, so it plays no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Checking defined, rather than checking for null, keeps "leave the variable out" separate
      // from "send null".
      if (input.defined) {
        result["input"] = input.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (input.defined) {
          // When the value is null, null is passed to writeObject instead of a nested marshaller.
          writer.writeObject("input", input.value?.marshaller())
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The lambda calls Data's companion invoke operator, which reads the top-level field from the
   * given reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper{ Data(it) }

  /**
   * The other three parse overloads end up here: the ByteString versions copy the bytes into an
   * okio Buffer, and the versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so this overload and the next one
   * always put the full query text in the body.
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
   * Only this overload lets the caller choose the flags; for example, passing false for
   * withQueryDocument leaves the query text out of the body.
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped data type in the Mutation type parameters, so the
   * value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The top-level result may be null; RESPONSE_FIELDS below declares it optional through the true
   * flag.
   */
  data class Data(
    val setShippingMethodsOnCart: SetShippingMethodsOnCart?
  ) : Operation.Data
  {
    // When setShippingMethodsOnCart is null, writeObject receives null and no nested fields are
    // written.
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0],
            setShippingMethodsOnCart?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map links the field's input argument to the operation variable named "input",
       * so readers resolve the argument from the variables at read time.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("setShippingMethodsOnCart", "setShippingMethodsOnCart",
            mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "input"
              )
            ), true, null)
      )

      /**
       * readObject returns null when the response holds null for this field, and the nested mapper
       * is only called when the field is present.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val setShippingMethodsOnCart = reader.readObject<SetShippingMethodsOnCart>(RESPONSE_FIELDS[0])
        { SetShippingMethodsOnCart.invoke(it) }
        return Data(setShippingMethodsOnCart)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it) }
    }
  }

  data class SetShippingMethodsOnCart(
    val __typename: String = "SetShippingMethodsOnCartOutput",
    val cart: Cart
  )
  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@SetShippingMethodsOnCart.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("cart", "cart", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SetShippingMethodsOnCart {
        // Both fields are declared non-optional, so the !! throws a NullPointerException if the
        // response leaves either of them out.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { Cart.invoke(it) }!!
        return SetShippingMethodsOnCart(__typename, cart)
      }

      fun Mapper(): ResponseFieldMapper<SetShippingMethodsOnCart> = ResponseFieldMapper {
          SetShippingMethodsOnCart(it) }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  )
  {
    /**
     * The fragment fields are written through the same writer, with no nested object, because in
     * the response they sit at the same level as the cart's own __typename.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Cart.__typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the fragment spread of cart as a typed object, so the cart fields in the query can be
     * reached as a ShippingFragment.
     */
    data class Fragments(
      val shippingFragment: ShippingFragment
    )
    {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(shippingFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a Cart cannot be built unless ShippingFragment reads successfully from
          // this reader.
          val shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[0])
          { ShippingFragment.invoke(it) }!!
          return Fragments(shippingFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Cart {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as Cart because the fragment's fields are part of
        // the cart object itself, not a child field.
        val fragments = Fragments.invoke(reader)
        return Cart(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper { Cart(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); the request body composer can use it to identify the operation
     * when it does not send the query text.
     */
    const val OPERATION_ID: String =
        "8f31f9c4314347a675ea646a2bf0edb70770cc67b95be7fb7811f406734ea42a"

    /**
     * trimMargin removes everything up to and including each leading "|", and the minifier then
     * compacts the text. The ${'$'} form puts a literal dollar sign into the raw string. The
     * document defines every fragment it spreads: ShippingFragment spreads CartPricesFragment,
     * CartAddressFragment and ShippingMethodFragment, so all four are included.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation SetShippingMethodOnCart(${'$'}input: SetShippingMethodsOnCartInput) {
        |  setShippingMethodsOnCart(input: ${'$'}input) {
        |    __typename
        |    cart {
        |      __typename
        |      ...ShippingFragment
        |    }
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
        """.trimMargin())

    /**
     * The returned name must match the mutation's name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName
    {
      override fun name(): String = "SetShippingMethodOnCart"
    }
  }
}
