/*
 * Wraps a GraphQL mutation that applies a coupon to a cart, so the Apollo runtime can send it and
 * turn the reply into typed Kotlin objects. The caller passes an optional input. The variables
 * object turns that input into the request's variable map and marshaller, and composeRequestBody
 * bundles them with the minified query document. On the way back, parse hands the response to
 * SimpleOperationResponseParser, which calls responseFieldMapper and walks down through Data,
 * ApplyCouponToCart, Cart and Fragments, each reading its own fields from a ResponseReader. Each
 * of these types also has a marshaller that writes the same fields back through the same
 * RESPONSE_FIELDS descriptors.
 */
package app.mad.libs.mageplatform.api.payment

import app.mad.libs.mageplatform.api.fragment.PaymentFragment
import app.mad.libs.mageplatform.api.type.ApplyCouponToCartInput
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
 * input defaults to Input.absent(), which leaves the "input" variable out of the request entirely,
 * while an Input that is defined but holds null is still sent, as null.
 */
class AddCouponToPaymentMutation(
    val input: Input<ApplyCouponToCartInput> = Input.absent()
) : Mutation<AddCouponToPaymentMutation.Data, AddCouponToPaymentMutation.Data, Operation.Variables> {

    /**
     * Returns the fixed OPERATION_ID string, which the request composer can use in place of the
     * query text when persisted queries are enabled.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String  = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName  = OPERATION_NAME

    /**
     * Reading starts at the top-level applyCouponToCart field through Data's companion invoke
     * operator, which in turn builds each nested type from the same reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(
            it
        )
    }

    /**
     * The parser reads the JSON body and uses responseFieldMapper to build Data, collecting data
     * and any errors into one Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


    /**
     * Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, so custom scalar
     * mappings apply only when passed explicitly.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This body always embeds the full query document and never uses persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString =
            composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Both flags pass straight through to the composer, so the caller decides whether the query
     * text is sent.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)

    /**
     * The parsed type and the returned type are both Data, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data


    companion object {
        const val OPERATION_ID: String =
                "7d3585e8ef930422d0c90447d9161b63273db76c281e765aecedfbc7751e3887"

        /**
         * The document is built once, when the companion is first used: trimMargin strips the
         * leading "|" margins and the minifier then compacts the text. The mutation selects the
         * cart through PaymentFragment, which spreads CartPricesFragment, CartAddressFragment and
         * SavedCardFragment. The server resolves each fragment by name, so every spread fragment
         * has to be defined in this same document.
         */
        val QUERY_DOCUMENT: String =
                QueryDocumentMinifier.minify(
                        """
        |mutation AddCouponToPayment(${'$'}input: ApplyCouponToCartInput) {
        |  applyCouponToCart(input: ${'$'}input) {
        |    __typename
        |    cart {
        |      __typename
        |      ...PaymentFragment
        |    }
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
         * Reports the operation name to Apollo; it must match the name after "mutation" in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
                object : OperationName {
                    override fun name(): String = "AddCouponToPayment"
                }
    }

    /**
     * Marked transient so it is skipped if the mutation is serialized; it reads input from the
     * enclosing mutation at call time, not from a copy.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Only a defined Input adds the key, so Input.absent() yields an empty map and a
            // defined null yields "input" mapped to null.
            if (input.defined) {
                result["input"] = input.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (input.defined) {
                    // The same defined check as valueMap keeps the JSON body and the variable map
                    // in agreement; a null value makes the safe call pass null, so writeObject
                    // writes a null input.
                    it.writeObject("input", input.value?.marshaller())
                }
            }
        }
    }

    /**
     * Root of the parsed reply; applyCouponToCart is nullable because the field is declared
     * optional below.
     */
    data class Data(val applyCouponToCart: ApplyCouponToCart?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes through the same descriptor the reader uses, so a round trip keeps the
                // response key and arguments identical.
                it.writeObject(RESPONSE_FIELDS[0], applyCouponToCart?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map tells Apollo that the field's "input" argument is the operation
             * variable named "input", and the true flag marks the field optional, matching the
             * nullable property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "applyCouponToCart", "applyCouponToCart", mapOf<String, Any>(
                        "input" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "input")
                    ), true, null)
            )
            /**
             * readObject runs the lambda only when the field holds an object, so a null
             * applyCouponToCart in the reply gives a Data with a null property, not an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    applyCouponToCart = reader.readObject(RESPONSE_FIELDS[0]) {
                        ApplyCouponToCart(it)
                    }
                )
            }

            /**
             * Builds Data through the invoke operator, the same way responseFieldMapper does.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                Data(
                    it
                )
            }
        }
    }

    /**
     * Unlike Data's field, cart is non-null here because its descriptor below is not optional.
     */
    data class ApplyCouponToCart(val `__typename`: String = "ApplyCouponToCartOutput", val cart: Cart) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], `__typename`)
                it.writeObject(RESPONSE_FIELDS[1], cart.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("cart", "cart", null, false, null)
            )
            /**
             * Both fields are declared non-null, so each !! throws NullPointerException if the
             * reply lacks __typename or cart rather than building a partial object.
             */
            operator fun invoke(reader: ResponseReader): ApplyCouponToCart =
                    ApplyCouponToCart(
                            `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                            cart = reader.readObject(RESPONSE_FIELDS[1]) {
                                Cart(
                                    it
                                )
                            }!!
                    )

            fun Mapper(): ResponseFieldMapper<ApplyCouponToCart> = ResponseFieldMapper {
                ApplyCouponToCart(
                    it
                )
            }
        }
    }

    /**
     * Cart keeps only __typename itself; every other cart field read here sits in the
     * PaymentFragment held by fragments.
     */
    data class Cart(val `__typename`: String = "Cart", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], `__typename`)
                // The fragment writes into the same writer, so its fields land beside __typename
                // at cart level instead of under a nested key.
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Fragments gets the same reader as the cart because fragment fields are part of the
             * cart object, not a separate child field.
             */
            operator fun invoke(reader: ResponseReader): Cart =
                    Cart(
                            `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                            fragments = Fragments(reader)
                    )

            fun Mapper(): ResponseFieldMapper<Cart> = ResponseFieldMapper {
                Cart(
                    it
                )
            }
        }

        /**
         * Holds the cart's data as PaymentFragment, the type callers use to read cart id, totals,
         * payment methods, coupons and gift cards.
         */
        data class Fragments(val paymentFragment: PaymentFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(paymentFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment descriptor is keyed on __typename, the field that tells the reader
                 * which concrete type the object has.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
                /**
                 * The lambda builds PaymentFragment from the shared reader, and the !! throws
                 * NullPointerException if readFragment returns null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments =
                        Fragments(
                                paymentFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                                    PaymentFragment(
                                        it
                                    )
                                }!!
                        )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    Fragments(
                        it
                    )
                }
            }
        }
    }
}
