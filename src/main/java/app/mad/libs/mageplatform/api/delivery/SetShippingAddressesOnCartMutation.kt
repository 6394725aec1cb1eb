/*
 * Defines an Apollo GraphQL mutation that sends an optional SetShippingAddressesOnCartInput and
 * turns the reply into a tree of Kotlin data classes: Data, then SetShippingAddressesOnCart, then
 * Cart, then Fragments, which holds a ShippingFragment. Requests are built from the minified
 * QUERY_DOCUMENT and the variables object, which reads the input property each time it is asked.
 * For parsing, SimpleOperationResponseParser calls responseFieldMapper, and each companion's
 * invoke reads its RESPONSE_FIELDS in order and hands nested objects to the next type's invoke.
 * The marshaller methods walk the same tree back out to a ResponseWriter.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.SetShippingAddressesOnCartInput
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
 * Input.absent() is the default, so a mutation built without arguments leaves the variable out of
 * the request. This is different from an Input wrapping null, which is defined and is sent as
 * null.
 */
data class SetShippingAddressesOnCartMutation(
  val input: Input<SetShippingAddressesOnCartInput> = Input.absent()
) : Mutation<SetShippingAddressesOnCartMutation.Data, SetShippingAddressesOnCartMutation.Data, Operation.Variables> {
  /**
   * The anonymous Variables object is created once per mutation instance and marked transient for
   * JVM serialization. It holds no copy of the input and reads the input property on every call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap() = mutableMapOf<String, Any?>().also {
      // The key is added only when the input is defined, so an absent input gives an empty map and
      // the request carries no "input" variable.
      if (input.defined) {
        it["input"] = input.value
      }
    }

    override fun marshaller()
      : InputFieldMarshaller = InputFieldMarshaller {
        if (input.defined) {
          // If the input is defined but its value is null, writeObject gets a null marshaller
          // instead of the field being skipped.
          it.writeObject("input", (input.value)?.marshaller())
        }
      }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name()
      : OperationName = OPERATION_NAME

  public override fun responseFieldMapper()
      : ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The parser uses this operation's responseFieldMapper, so every response is built through
   * Data's invoke and the companions nested under it.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters)
      : Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so that all parsing runs through the
   * BufferedSource overload. The overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters)
      : Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one with no arguments always embed the full query document and turn off
   * automatic persisted queries. Only the three-argument overload lets a caller change those two
   * flags.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
    )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped data type, so the value is returned unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  data class Data(
    val setShippingAddressesOnCart: SetShippingAddressesOnCart?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], setShippingAddressesOnCart?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map marks "input" as a Variable named input, so the field's arguments are
       * resolved from the operation variables. The true flag lets the field be null, which becomes
       * a null setShippingAddressesOnCart.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("setShippingAddressesOnCart", "setShippingAddressesOnCart",
              mapOf<String, Any>(
              "input" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "input"
                )
            ), true, null)
          )

      /**
       * A null object in the response makes readObject return null without calling the nested
       * invoke, so Data holds null instead of an empty object.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            setShippingAddressesOnCart = reader.readObject<SetShippingAddressesOnCart>(RESPONSE_FIELDS[0]) { reader ->
            SetShippingAddressesOnCart.invoke(reader)
            }
            )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class SetShippingAddressesOnCart(
    val __typename: String = "SetShippingAddressesOnCartOutput",
    val cart: Cart
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("cart", "cart", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SetShippingAddressesOnCart {
        // Both fields are non-null in RESPONSE_FIELDS. The !! operators turn a missing __typename
        // or cart into a NullPointerException instead of a partly filled object.
        return SetShippingAddressesOnCart(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
            Cart.invoke(reader)
            }!!
            )
      }

      fun Mapper(): ResponseFieldMapper<SetShippingAddressesOnCart> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Cart(
    val __typename: String = "Cart",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into the same writer next to __typename, not into a
        // nested object, because fragment fields share the cart's JSON object.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Cart {
        // Fragments is read from the same reader as the cart's own __typename, so the fragment's
        // fields come from the cart's level of the response.
        return Cart(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Cart> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    data class Fragments(
      val shippingFragment: ShippingFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(shippingFragment.marshaller())
        }
      }

      companion object {
        /**
         * A fragment entry is keyed on __typename, and that value is what the reader has for
         * choosing the fragment. ShippingFragment is declared on Cart in the query document.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[0]) { reader ->
              ShippingFragment.invoke(reader)
              }!!
              )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this fixed identifier. It can stand in for the query text when a
     * request is composed with persisted queries on and the document left out.
     */
    const val OPERATION_ID: String =
        "1d0f9c50a2b14ec4db3fcde55a39c4e0c6c2bac9e94455aa6ea37d561029e40d"

    /**
     * trimMargin first strips everything up to each leading "|", and then the minifier squeezes
     * the whitespace. The ${'$'} sequences put a literal dollar sign in the text so that Kotlin
     * does not treat $input as string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation SetShippingAddressesOnCart(${'$'}input: SetShippingAddressesOnCartInput) {
        |  setShippingAddressesOnCart(input: ${'$'}input) {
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
        """.trimMargin()
        )

    /**
     * The name must match the operation name in the mutation header of QUERY_DOCUMENT, because
     * name() exposes it as the operation's identity alongside the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SetShippingAddressesOnCart"
    }
  }
}
