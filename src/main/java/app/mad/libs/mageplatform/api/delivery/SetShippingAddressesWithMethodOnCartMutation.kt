/*
 * Sends one GraphQL mutation that sets a cart's shipping addresses and its shipping method in a
 * single request, and turns the JSON reply back into nested data classes. The two constructor
 * inputs feed a variables object, which builds both the variable map and the JSON writer for the
 * request body. Parsing goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data. Data then builds each nested object through its companion
 * invoke, reading against that class's RESPONSE_FIELDS array. Each marshaller writes the same
 * fields back by the same array indexes, so reading and writing stay in step only while those
 * arrays keep their order.
 */
package app.mad.libs.mageplatform.api.delivery

import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.SetShippingAddressesOnCartInput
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
 * Both inputs default to Input.absent(), and an absent input is left out of the request entirely.
 * An input that is defined but holds a null value is still sent, as an explicit null. GraphQL runs
 * mutation root fields one after another in document order, so the address is set before the
 * method.
 */
data class SetShippingAddressesWithMethodOnCartMutation(
  val address: Input<SetShippingAddressesOnCartInput> = Input.absent(),
  val method: Input<SetShippingMethodsOnCartInput> = Input.absent()
) : Mutation<SetShippingAddressesWithMethodOnCartMutation.Data,
    SetShippingAddressesWithMethodOnCartMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = SetShippingAddressesWithMethodOnCartMutation.OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variables instance held in the private field below, not a new object on each
     * call.
     */
    override fun variables(): Operation.Variables = this.variables

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Checks defined rather than null. For example, address = Input.absent() with method
            // defined gives a map holding only the "method" key.
            if (address.defined) {
                result["address"] = address.value
            }
            if (method.defined) {
                result["method"] = method.value
            }
            return result
        }

        // Writes the same keys as valueMap. The names "address" and "method" must match the
        // $address and $method variables declared in QUERY_DOCUMENT, or the server will not bind
        // them.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (address.defined) {
                writer.writeObject("address", address.value?.marshaller())
            }
            if (method.defined) {
                writer.writeObject("method", method.value?.marshaller())
            }
        }
    }

    /**
     * Data(it) resolves to the companion's operator invoke, which reads the top-level fields from
     * the reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    /**
     * Every other parse overload ends here, and the parser builds Data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false turns off automatic persisted queries, and true puts the full query text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Both fields are nullable because their RESPONSE_FIELDS entries are marked optional. A null
     * reply for either field is kept as null and does not fail the parse.
     */
    data class Data(
        val setShippingAddressesOnCart: SetShippingAddressesOnCart?,
        val setShippingMethodsOnCart: SetShippingMethodsOnCart?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], setShippingAddressesOnCart?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], setShippingMethodsOnCart?.marshaller())
        }

        companion object {
            /**
             * Each argument map ties the field's input argument to a named operation variable.
             * This lets Apollo resolve the field's arguments from the variables instead of using
             * fixed values.
             */
            private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forObject("setShippingAddressesOnCart", "setShippingAddressesOnCart",
                    mapOf(
                            "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "address")), true, null),
            ResponseField.forObject("setShippingMethodsOnCart", "setShippingMethodsOnCart",
                    mapOf(
                            "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "method")), true, null)
            )

            /**
             * readObject returns null when the field is null in the reply, and calls the lambda
             * with a reader scoped to that object only when a value is present.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        setShippingAddressesOnCart = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            SetShippingAddressesOnCart.invoke(reader)
                        },
                        setShippingMethodsOnCart = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                            SetShippingMethodsOnCart.invoke(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Holds the address result, whose cart selects only __typename and id.
     */
    data class SetShippingAddressesOnCart(
        val __typename: String = "SetShippingAddressesOnCartOutput",
        val cart: Cart
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("cart", "cart", null, false, null)
            )

            /**
             * Both fields are required here. The !! operator throws a NullPointerException if the
             * reply omits __typename or cart, which fails the whole parse.
             */
            operator fun invoke(reader: ResponseReader): SetShippingAddressesOnCart {
                return SetShippingAddressesOnCart(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        cart = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                            Cart.invoke(reader)
                        }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SetShippingAddressesOnCart> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * id is declared as the GraphQL ID custom scalar. It is written and read through
     * ScalarTypeAdapters as a String, not as a plain string field.
     */
    data class Cart(
        val __typename: String = "Cart",
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because forCustomType is typed as ResponseField, while
            // writeCustom and readCustomType take a CustomTypeField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): Cart {
                return Cart(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Has the same shape as SetShippingAddressesOnCart, but its cart is Cart1, which carries the
     * full ShippingFragment selection instead of just the id.
     */
    data class SetShippingMethodsOnCart(
        val __typename: String = "SetShippingMethodsOnCartOutput",
        val cart: Cart1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("cart", "cart", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): SetShippingMethodsOnCart {
                return SetShippingMethodsOnCart(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        cart = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                            Cart1.invoke(reader)
                        }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<SetShippingMethodsOnCart> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Cart1(
        val __typename: String = "Cart",
        val fragments: Fragments
    ) {
        /**
         * The fragment's fields are written into this same writer, so they sit flat inside the
         * cart object and are not nested under a separate key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke gets the same reader as the cart, because the fragment's fields
             * live at the cart level in the JSON.
             */
            operator fun invoke(reader: ResponseReader): Cart1 {
                return Cart1(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Cart1> = ResponseFieldMapper { invoke(it) }
        }

        /**
         * Wraps the ShippingFragment parsed from the cart so callers reach the shared fragment
         * model through fragments.shippingFragment.
         */
        data class Fragments(
            val shippingFragment: ShippingFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(shippingFragment.marshaller())
            }

            companion object {
                /**
                 * The forFragment entry is keyed on __typename and has no type conditions, so
                 * readFragment applies it to every cart.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            shippingFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> ShippingFragment.invoke(reader) }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }
        }
    }

    @Suppress("FunctionName")
    companion object {
        /**
         * Returned by operationId(). It identifies this operation's text for persisted-query
         * requests, so it has to correspond to QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
                "e291595e205b6bff27fd95add71f26faed55c62dd616f41decbc829fe9990559"

        /**
         * ${'$'} produces a literal dollar sign inside the Kotlin raw string. trimMargin removes
         * the leading | margins, and the minifier then collapses the whitespace. The fragment
         * definitions must travel with the mutation because ShippingFragment refers to the other
         * fragments, and their fields must cover whatever ShippingFragment.invoke reads.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |mutation SetShippingAddressesWithMethodOnCart(${'$'}address: SetShippingAddressesOnCartInput, ${'$'}method: SetShippingMethodsOnCartInput) {
        |  setShippingAddressesOnCart(input: ${'$'}address) {
        |    __typename
        |    cart {
        |      __typename
        |      id
        |    }
        |  }
        |  setShippingMethodsOnCart(input: ${'$'}method) {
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
         * Returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetShippingAddressesWithMethodOnCart"
        }
    }
}
