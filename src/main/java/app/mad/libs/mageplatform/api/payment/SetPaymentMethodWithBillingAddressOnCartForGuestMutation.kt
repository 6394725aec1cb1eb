/*
 * Sends one Apollo GraphQL mutation that sets a cart's payment method, billing address and guest
 * email together, each from an optional input. The three constructor inputs become the operation's
 * variables; valueMap and the variables marshaller include only inputs that are defined.
 * composeRequestBody serializes the operation with QUERY_DOCUMENT. The parse overloads all end in
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper and then the nested
 * result types. Each nested type's marshaller and invoke index its own RESPONSE_FIELDS table, so
 * the table order, the read order and the field names in QUERY_DOCUMENT must stay in step.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.fragment.ShippingFragment
import app.mad.libs.mageplatform.api.type.CustomType
import app.mad.libs.mageplatform.api.type.SetBillingAddressOnCartInput
import app.mad.libs.mageplatform.api.type.SetGuestEmailOnCartInput
import app.mad.libs.mageplatform.api.type.SetPaymentMethodOnCartInput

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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each input defaults to Input.absent(), so a call built with no arguments sends no variables. The
 * object holds no other state besides the private variables view, so two instances built from
 * equal inputs are equal as data classes.
 */
data class SetPaymentMethodWithBillingAddressOnCartForGuestMutation(
    val method: Input<SetPaymentMethodOnCartInput> = Input.absent(),
    val address: Input<SetBillingAddressOnCartInput> = Input.absent(),
    val guestEmail: Input<SetGuestEmailOnCartInput> = Input.absent()
) : Mutation<SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data, SetPaymentMethodWithBillingAddressOnCartForGuestMutation.Data,
        Operation.Variables> {
    /**
     * The fixed identifier is what Apollo uses for persisted-query requests, so it must stay
     * paired with the exact text of QUERY_DOCUMENT.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The operation's raw data type and its result type are both Data, so the parsed value is
     * passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // Only defined inputs get a key. For example, with method defined, address absent and
            // guestEmail given as Input.optional(null), the map is {method: value, guestEmail:
            // null}, and address is left out entirely.
            val result = mutableMapOf<String, Any?>()
            if (method.defined) {
                result["method"] = method.value
            }
            if (address.defined) {
                result["address"] = address.value
            }
            if (guestEmail.defined) {
                result["guestEmail"] = guestEmail.value
            }
            return result
        }

        // Each defined input is written as a nested object through that input type's own
        // marshaller. The safe call means a defined input holding null is written as an explicit
        // null, which differs from an absent input. The keys must match the $method, $address and
        // $guestEmail variable names in QUERY_DOCUMENT.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (method.defined) {
                writer.writeObject("method", method.value?.marshaller())
            }
            if (address.defined) {
                writer.writeObject("address", address.value?.marshaller())
            }
            if (guestEmail.defined) {
                writer.writeObject("guestEmail", guestEmail.value?.marshaller())
            }
        }
    }

    /**
     * Returns the same cached variables object on every call rather than building a new one.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Every other parse overload funnels into this one. SimpleOperationResponseParser reads the
     * JSON and builds Data using responseFieldMapper. The adapters passed here are the ones used
     * to read the custom ID scalar in Cart.id.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so the response can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Same as the overload above, with ScalarTypeAdapters.DEFAULT supplied for custom scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same as the ByteString overload above, with ScalarTypeAdapters.DEFAULT supplied.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Builds a request that carries the full query text and does not use automatic persisted
     * queries, with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Same request shape as the no-argument overload, but with caller-supplied adapters for
     * writing custom scalar values in the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer
            .compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)

    /**
     * The caller chooses both flags here. If withQueryDocument is false, the request relies on the
     * server already knowing the document identified by operationId.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters:
            ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Delegates to Data's companion invoke, so the whole response tree is built from a single
     * ResponseReader positioned at the data root.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * All three results are nullable, and their response fields are declared nullable. A null or
     * missing result for one mutation field therefore becomes null here instead of failing the
     * whole parse.
     */
    data class Data(
        val setPaymentMethodOnCart: SetPaymentMethodOnCart?,
        val setBillingAddressOnCart: SetBillingAddressOnCart?,
        val setGuestEmailOnCart: SetGuestEmailOnCart?
    ) : Operation.Data {
        /**
         * Writes the three results in table order; a null result is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
            writer ->
            writer.writeObject(RESPONSE_FIELDS[0], setPaymentMethodOnCart?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], setBillingAddressOnCart?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], setGuestEmailOnCart?.marshaller())
        }

        companion object {
            /**
             * Each entry binds the field's "input" argument to a variable by name, which ties it
             * to the keys written by the variables marshaller. The true flag marks the field
             * nullable. Index 0, 1 and 2 are used in the same order by invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("setPaymentMethodOnCart",
                    "setPaymentMethodOnCart",
                    mapOf("input" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "method")),
                    true, null), ResponseField.forObject("setBillingAddressOnCart", "setBillingAddressOnCart",
                    mapOf("input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "address")),
                    true, null), ResponseField.forObject("setGuestEmailOnCart", "setGuestEmailOnCart",
                    mapOf("input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "guestEmail")),
                    true, null))

            /**
             * Reads the fields in table order. Each lambda receives a reader scoped to that
             * field's JSON object and hands it to the matching nested type's invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                setPaymentMethodOnCart = reader.readObject<SetPaymentMethodOnCart>(RESPONSE_FIELDS[0]) { reader ->
                    SetPaymentMethodOnCart(reader)
                },
                setBillingAddressOnCart = reader.readObject<SetBillingAddressOnCart>(RESPONSE_FIELDS[1]) { reader ->
                    SetBillingAddressOnCart(reader)
                },
                setGuestEmailOnCart = reader.readObject<SetGuestEmailOnCart>(RESPONSE_FIELDS[2]) { reader ->
                    SetGuestEmailOnCart(reader)
                }
            )

            /**
             * Wraps the companion invoke so this type can be used wherever a ResponseFieldMapper
             * is expected.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Result of setting the payment method. The query asks for only the cart's typename and id
     * here, so nothing else about the cart is available from this branch.
     */
    data class SetPaymentMethodOnCart(
        val __typename: String = "SetPaymentMethodOnCartOutput",
        val cart: Cart
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forObject("cart", "cart", null, false, null))

            /**
             * Both fields are non-null in the table, and the !! operators enforce that. If
             * __typename or cart comes back null, parsing throws a NullPointerException instead of
             * producing a partial object.
             */
            operator fun invoke(reader: ResponseReader): SetPaymentMethodOnCart = SetPaymentMethodOnCart(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) { reader ->
                    Cart(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<SetPaymentMethodOnCart> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Result of setting the billing address. Its cart carries both PaymentFragment and
     * ShippingFragment, so this branch holds the full payment, shipping, address and price data
     * the query requests.
     */
    data class SetBillingAddressOnCart(
        val __typename: String = "SetBillingAddressOnCartOutput",
        val cart: Cart1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null), ResponseField.forObject("cart", "cart", null, false, null))

            /**
             * Same non-null rule as SetPaymentMethodOnCart: a null cart makes the !! throw during
             * parsing.
             */
            operator fun invoke(reader: ResponseReader): SetBillingAddressOnCart = SetBillingAddressOnCart(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cart = reader.readObject<Cart1>(RESPONSE_FIELDS[1]) { reader ->
                    Cart1(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<SetBillingAddressOnCart> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Result of setting the guest email; its cart exposes only the email the server recorded.
     */
    data class SetGuestEmailOnCart(
        val __typename: String = "SetGuestEmailOnCartOutput",
        val cart: Cart2
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forObject("cart", "cart", null, false, null))

            /**
             * __typename and cart must be present; only the nested email is allowed to be null.
             */
            operator fun invoke(reader: ResponseReader): SetGuestEmailOnCart = SetGuestEmailOnCart(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                cart = reader.readObject<Cart2>(RESPONSE_FIELDS[1]) { reader ->
                    Cart2(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<SetGuestEmailOnCart> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The cart id is the GraphQL ID custom scalar, read and written as a String through the scalar
     * adapters.
     */
    data class Cart(
        val __typename: String = "Cart",
        val id: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds because index 1 is built with forCustomType. If that entry is changed
            // to another factory, this cast and the one in invoke will fail at runtime.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
                    null))

            operator fun invoke(reader: ResponseReader): Cart = Cart(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            )

            fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Cart seen through fragments: besides its typename, all of its data lives in Fragments.
     */
    data class Cart1(
        val __typename: String = "Cart",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragments write their fields onto this same writer rather than into a nested
            // object, so their fields end up flattened into the cart object, as they appear in the
            // JSON.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false,
                    null))

            /**
             * Fragments is built from the same reader that is positioned on the cart object, so
             * both fragment mappers see the cart's own fields.
             */
            operator fun invoke(reader: ResponseReader): Cart1 = Cart1(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<Cart1> = ResponseFieldMapper.invoke { invoke(it) }
        }

        /**
         * Both fragments are required. They are parsed from, and written back to, the same cart
         * object.
         */
        data class Fragments(
            val paymentFragment: PaymentFragment,
            val shippingFragment: ShippingFragment
        ) {
            /**
             * Payment data is written before shipping data, matching the order the fragments are
             * read in invoke.
             */
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(paymentFragment.marshaller())
                writer.writeFragment(shippingFragment.marshaller())
            }

            companion object {
                /**
                 * Both entries use forFragment with no type conditions (null); index 0 feeds
                 * PaymentFragment and index 1 feeds ShippingFragment.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                        "__typename", null), ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * The !! on each result means a fragment that the reader returns as null fails the
                 * parse with a NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) { reader ->
                        PaymentFragment(reader)
                    }
                    !!,
                    shippingFragment = reader.readFragment<ShippingFragment>(RESPONSE_FIELDS[1]) { reader ->
                        ShippingFragment(reader)
                    }
                    !!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }
    }

    /**
     * Cart as returned after setting the guest email; email is nullable, matching the true flag on
     * its response field.
     */
    data class Cart2(
        val __typename: String = "Cart",
        val email: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], email)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("email", "email", null, true, null))

            /**
             * Unlike the other nested types, email is read without !!, so a missing or null email
             * yields null instead of an exception.
             */
            operator fun invoke(reader: ResponseReader): Cart2 = Cart2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                email = reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<Cart2> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Holds the operation's identity and query text, shared by every instance.
     */
    companion object {
        /**
         * Fixed hex identifier returned by operationId for persisted-query use.
         */
        const val OPERATION_ID: String = "03f159ad93a6aabb37e044eb9c013c98939411fab956210509be3621d730a2ce"
        /**
         * Built once when the class is initialized: trimIndent strips the source indentation, then
         * QueryDocumentMinifier compacts the text. ${'$'} and ${"$"} produce a literal dollar sign
         * inside the raw string, so these are GraphQL variables, not Kotlin templates. Every
         * fragment the mutation uses, directly or through other fragments, is defined after it in
         * the same string. Any field added here also needs a matching RESPONSE_FIELDS entry and
         * reader code in the types above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
                mutation SetPaymentMethodWithBillingAddressOnCartForGuest(${'$'}method: SetPaymentMethodOnCartInput, ${"$"}address: SetBillingAddressOnCartInput, ${"$"}guestEmail: SetGuestEmailOnCartInput) {
                  setPaymentMethodOnCart(input: ${'$'}method) {
                    __typename
                    cart {
                      __typename
                      id
                    }
                  }
                  setBillingAddressOnCart(input: ${'$'}address) {
                    __typename
                    cart {
                      __typename
                      ...PaymentFragment
                      ...ShippingFragment
                    }
                  }
                  setGuestEmailOnCart(input: ${'$'}guestEmail) {
                    __typename
                    cart {
                      __typename
                      email
                    }
                  }
                }
                fragment PaymentFragment on Cart {
                  __typename
                  id
                  total_quantity
                  email
                  available_payment_methods {
                    __typename
                    code
                    title
                  }
                  selected_payment_method {
                    __typename
                    code
                    title
                    applied_token {
                      __typename
                      ...SavedCardFragment
                    }
                  }
                  billing_address {
                    __typename
                    ...CartAddressFragment
                  }
                  applied_coupons {
                    __typename
                    code
                  }
                  applied_gift_cards {
                    __typename
                    code
                    applied_balance {
                      __typename
                      currency
                      value
                    }
                    current_balance {
                      __typename
                      currency
                      value
                    }
                  }
                  ...CartPricesFragment
                }
                fragment ShippingFragment on Cart {
                  __typename
                  id
                  total_quantity
                  ...CartPricesFragment
                  shipping_addresses {
                    __typename
                    ...CartAddressFragment
                    ...ShippingMethodFragment
                  }
                }
                fragment CartPricesFragment on Cart {
                  __typename
                  prices {
                    __typename
                    applied_taxes {
                      __typename
                      amount {
                        __typename
                        currency
                        value
                      }
                      label
                    }
                    discounts {
                      __typename
                      amount {
                        __typename
                        currency
                        value
                      }
                      label
                    }
                    grand_total {
                      __typename
                      currency
                      value
                    }
                    subtotal_excluding_tax {
                      __typename
                      currency
                      value
                    }
                    subtotal_including_tax {
                      __typename
                      currency
                      value
                    }
                    subtotal_with_discount_excluding_tax {
                      __typename
                      currency
                      value
                    }
                  }
                }
                fragment CartAddressFragment on CartAddressInterface {
                  __typename
                  customer_address_id
                  firstname
                  lastname
                  street
                  city
                  postcode
                  region {
                    __typename
                    code
                    label
                  }
                  country {
                    __typename
                    code
                    label
                  }
                  telephone
                }
                fragment SavedCardFragment on SavedCard {
                  __typename
                  active
                  expiry
                  hash
                  payment_id
                  additional {
                    __typename
                    cc_type
                    cc_last4
                    cc_exp_year
                    cc_exp_month
                  }
                }
                fragment ShippingMethodFragment on ShippingCartAddress {
                  __typename
                  selected_shipping_method_incl_tax {
                    __typename
                    amount {
                      __typename
                      value
                      currency
                    }
                    carrier_code
                    carrier_title
                    method_code
                    method_title
                  }
                  mrp_pickup_location_code
                }""".trimIndent());

        /**
         * Must match the operation name declared in QUERY_DOCUMENT's mutation line.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SetPaymentMethodWithBillingAddressOnCartForGuest"
        }
    }
}
