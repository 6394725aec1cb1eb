/*
 * Sends a GraphQL mutation that removes a coupon from a cart and reads back the updated cart
 * through PaymentFragment. The mutation object holds an optional input, which a Variables object
 * exposes both as a map and through a marshaller, and it composes request bodies from the query
 * text below. Parsing goes through SimpleOperationResponseParser, which calls responseFieldMapper
 * to build Data, then RemoveCouponFromCart, then Cart, then Fragments, each reading its own
 * RESPONSE_FIELDS by index. Each nested class also has a marshaller that writes the same fields in
 * the same order, so readers, writers and the query text must change together.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.type.RemoveCouponFromCartInput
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
 * The input defaults to absent, so a mutation built with no arguments sends no input variable at
 * all; the query declares the variable without a non-null marker, so omitting it is accepted by
 * the document.
 */
data class RemoveCouponFromPaymentMutation(
    val input: Input<RemoveCouponFromCartInput> = Input.absent()
) : Mutation<RemoveCouponFromPaymentMutation.Data,
    RemoveCouponFromPaymentMutation.Data,
    Operation.Variables> {
    /**
     * Only the constructor property input takes part in the data class equals, hashCode and copy;
     * this anonymous object reads input through the outer instance each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // Input.absent() has defined false and is left out of the map, while
            // Input.fromNullable(null) is defined with a null value and is sent as an explicit
            // null.
            if(this@RemoveCouponFromPaymentMutation.input.defined) {
                put("input", this@RemoveCouponFromPaymentMutation.input.value)
            }
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if(this@RemoveCouponFromPaymentMutation.input.defined) {
                // When input is defined but its value is null, the safe call passes null, so an
                // explicit null is written rather than skipping the field.
                writer.writeObject("input", this@RemoveCouponFromPaymentMutation.input.value?.marshaller())
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type parameter, so no conversion is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The response parser calls this mapper on the top-level data object; it starts the chain of
     * nested invoke calls.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper.invoke { responseReader: ResponseReader ->
         Data(responseReader)
    }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Sends the full query text and no persisted-query flag, so the server needs no prior
     * knowledge of OPERATION_ID.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument =  true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    /**
     * With autoPersistQueries true and withQueryDocument false, the body relies on OPERATION_ID
     * instead of the query text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument =  withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    override fun name(): OperationName = OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    data class Cart(
        val __typename: String = "Cart",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment write its fields into the same writer,
         * so the cart's fields and the fragment's fields end up in one flat object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            this.fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false,
                    null))

            operator fun invoke(reader: ResponseReader): Cart {
                // The double bang throws if the server omits __typename, because the field is
                // declared non-optional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader as Cart, so PaymentFragment sees the cart
                // object's own fields, not a nested object.
                val fragments = Fragments(reader)

                return Cart(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper.invoke { responseReader ->
                Cart.invoke(responseReader)
            }
        }

        data class Fragments(
            val paymentFragment: PaymentFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(this.paymentFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
                        "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The double bang makes a missing PaymentFragment throw instead of producing a
                    // Cart with no fragment data.
                    val paymentFragment = reader.readFragment<PaymentFragment>(RESPONSE_FIELDS[0]) {
                            it -> PaymentFragment(it)
                    }!!
                    return Fragments(paymentFragment = paymentFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { responseReader ->
                    Fragments.invoke(responseReader)
                }
            }
        }
    }

    data class Data(
        val removeCouponFromCart: RemoveCouponFromCart?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this.removeCouponFromCart?.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's input argument to the operation variable named
             * input rather than a literal, matching removeCouponFromCart(input: $input) in the
             * query.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("removeCouponFromCart", "removeCouponFromCart",
                    mapOf(Pair("input", mapOf(Pair("kind", "Variable"), Pair("variableName", "input")))),
                    true, null))

            operator fun invoke(reader: ResponseReader): Data {
                // No double bang here, so a null removeCouponFromCart, for example alongside
                // response errors, gives Data with a null field instead of failing.
                val removeCouponFromCart = reader.readObject<RemoveCouponFromCart>(RESPONSE_FIELDS[0]) {
                        it -> RemoveCouponFromCart(it)
                }

                return Data(removeCouponFromCart = removeCouponFromCart)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    data class RemoveCouponFromCart(
        val __typename: String = "RemoveCouponFromCartOutput",
        val cart: Cart?
    ) {
        /**
         * Field order follows RESPONSE_FIELDS: index 0 is __typename, index 1 is cart; a null cart
         * is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeObject(RESPONSE_FIELDS[1], this.cart?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
                    "__typename", null, false, null), ResponseField.forObject("cart", "cart", null, true, null))

            operator fun invoke(reader: ResponseReader): RemoveCouponFromCart {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Cart is nullable here, so a missing cart yields RemoveCouponFromCart with cart
                // set to null.
                val cart = reader.readObject<Cart>(RESPONSE_FIELDS[1]) {
                    it -> Cart(it)
                }

                return RemoveCouponFromCart(__typename = __typename, cart = cart)
            }

            fun Mapper(): ResponseFieldMapper<RemoveCouponFromCart> = ResponseFieldMapper.invoke { responseReader ->
                RemoveCouponFromCart.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * This hash identifies the query document when requests are composed without the query
         * text.
         */
        const val OPERATION_ID: String = "d358388a915ee30961cfdb8dc0ac97a5be1385c621a6bf9151625bee70aa1e45"
        /**
         * The dollar sign is concatenated apart from the word input so that Kotlin does not treat
         * it as a string template for the input property; the minifier then collapses the
         * whitespace. Every fragment the mutation uses, directly or through other fragments, is
         * defined in the same document because the server receives them together.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation RemoveCouponFromPayment($" + "input" +
                ": RemoveCouponFromCartInput) {\n  removeCouponFromCart(input: $" + "input" + ") {\n    __typename\n    " +
                "cart {\n      __typename\n      ...PaymentFragment\n    }\n  }\n}\nfragment PaymentFragment on Cart" +
                " {\n  __typename\n  id\n  total_quantity\n  email\n  available_payment_methods {\n    __typename\n " +
                "   code\n    title\n  }\n  selected_payment_method {\n    __typename\n    code\n    title\n    " +
                "applied_token {\n      __typename\n      ...SavedCardFragment\n    }\n  }\n  billing_address {\n    " +
                "__typename\n    ...CartAddressFragment\n  }\n  applied_coupons {\n    __typename\n    code\n  }\n  " +
                "applied_gift_cards {\n    __typename\n    code\n    applied_balance {\n      __typename\n      " +
                "currency\n      value\n    }\n    current_balance {\n      __typename\n      currency\n      " +
                "value\n    }\n  }\n  ...CartPricesFragment\n}\nfragment CartPricesFragment on Cart {\n  __typename\n  " +
                "prices {\n    __typename\n    applied_taxes {\n      __typename\n      amount {\n        " +
                "__typename\n        currency\n        value\n      }\n      label\n    }\n    discounts {\n      " +
                "__typename\n      amount {\n        __typename\n        currency\n        value\n      }\n      " +
                "label\n    }\n    grand_total {\n      __typename\n      currency\n      value\n    }\n    " +
                "subtotal_excluding_tax {\n      __typename\n      currency\n      value\n    }\n    " +
                "subtotal_including_tax {\n      __typename\n      currency\n      value\n    }\n    " +
                "subtotal_with_discount_excluding_tax {\n      __typename\n      currency\n      value\n    }\n  }\n" +
                "}\nfragment CartAddressFragment on CartAddressInterface {\n  __typename\n  customer_address_id\n  " +
                "firstname\n  lastname\n  street\n  city\n  postcode\n  region {\n    __typename\n    code\n    label\n" +
                "  }\n  country {\n    __typename\n    code\n    label\n  }\n  telephone\n}\nfragment " +
                "SavedCardFragment on SavedCard {\n  __typename\n  active\n  expiry\n  hash\n  payment_id\n  " +
                "additional {\n    __typename\n    cc_type\n    cc_last4\n    cc_exp_year\n    cc_exp_month\n  }\n}")

        /**
         * This name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "RemoveCouponFromPayment"
        }
    }
}
