/*
 * Defines an Apollo Android GraphQL mutation that sends two cart ids to the server's mergeCarts
 * field and reads back a cart summary. The outer class supplies the query text, name and
 * variables, and builds the request body. Responses go through parse to
 * SimpleOperationResponseParser, which uses responseFieldMapper to start Data.invoke, then
 * MergeCarts.invoke, Fragments.invoke and finally CartSummaryFragment, in nesting order. The
 * marshaller methods walk the same tree to write a Data back as response fields. Each
 * RESPONSE_FIELDS entry must match a name in the query document, or reading the response fails.
 */
package app.mad.libs.mageplatform.api.cart

import app.mad.libs.mageplatform.api.fragment.CartSummaryFragment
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
 * Both constructor values are sent as non-null GraphQL String variables. The odd spelling
 * destinationCartDd is the variable name used in the query text, in both variable writers and in
 * the argument map of Data.RESPONSE_FIELDS, so renaming it means changing all four together.
 */
data class MergeCartsMutation(
    val sourceCartId: String,
    val destinationCartDd: String
) : Mutation<MergeCartsMutation.Data, MergeCartsMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is both the raw and the wrapped result type here, so the parsed data is handed back
     * unchanged and may be null.
     */
    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data(responseReader)
            }
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer and passes them to the BufferedSource overload, so
     * all four parse paths end in SimpleOperationResponseParser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Overloads without an adapter argument fall back to ScalarTypeAdapters.DEFAULT, which is
     * enough because every scalar in the query document is a built-in type.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text goes
     * into the body. Callers who want other settings use the three-argument overload.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID: String =
                "9629a8f9c376530b959c5a3cc7bc9f4a1febe8a9c23dd2f06e617aa3e6e372f1"
        /**
         * Minified once, when the companion is initialised. ${'$'} yields a literal dollar sign
         * for GraphQL variable syntax inside the Kotlin raw string. The fragment definition is
         * included in the text so the server can resolve the ...CartSummaryFragment spread without
         * any other document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """mutation MergeCarts(${'$'}sourceCartId: String!, ${'$'}destinationCartDd: String!) {
  mergeCarts(source_cart_id: ${'$'}sourceCartId, destination_cart_id: ${'$'}destinationCartDd) {
    __typename
    ...CartSummaryFragment
  }
}
fragment CartSummaryFragment on Cart {
  __typename
  id
  total_quantity
  prices {
    __typename
    grand_total {
      __typename
      currency
      value
    }
  }
}"""
        )
        /**
         * The returned name matches the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "MergeCarts"
            }
        }
    }
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call from the current constructor values, so callers can
        // change the result without affecting the mutation.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["sourceCartId"] = sourceCartId
            result["destinationCartDd"] = destinationCartDd
            return result
        }

        // Writes the same two keys as valueMap, and in the same order. Both must keep using the
        // names declared in the query document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("sourceCartId", sourceCartId)
                it.writeString("destinationCartDd", destinationCartDd)
            }
        }
    }

    data class Data(
        val mergeCarts: MergeCarts
    ): Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(
                        RESPONSE_FIELDS[0], mergeCarts.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map does not hold the cart ids themselves. It refers to the operation
             * variables by name, so the field's arguments follow the values given to the mutation.
             * The false marks mergeCarts as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("mergeCarts", "mergeCarts", mapOf<String, Any>(
                    "source_cart_id" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "sourceCartId"
                    ),
                    "destination_cart_id" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "destinationCartDd"
                    )
                    ), false, null)
            )
            /**
             * The !! turns a missing or null mergeCarts object in the response into a
             * NullPointerException rather than a Data with no cart.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        mergeCarts = reader.readObject<MergeCarts>(RESPONSE_FIELDS[0]) {
                            MergeCarts.invoke(it)
                        }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data(responseReader)
                    }
                }
            }
        }
    }

    data class MergeCarts(
        val __typename: String = "Cart",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then lets the fragment write its own fields on the same writer,
         * so both appear flat in one object, as they do in the response.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(it)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )
            /**
             * Reads __typename with !!, so it fails when the field is absent. Fragments.invoke is
             * then handed the same reader, because the fragment's fields sit on this object and
             * not in a nested one.
             */
            operator fun invoke(reader: ResponseReader): MergeCarts {
                return MergeCarts(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<MergeCarts> {
                return object : ResponseFieldMapper<MergeCarts> {
                    override fun map(responseReader: ResponseReader): MergeCarts {
                        return MergeCarts(responseReader)
                    }
                }
            }
        }
        /**
         * Holds the CartSummaryFragment parsed from the same object as its parent MergeCarts.
         */
        data class Fragments(
            val cartSummaryFragment: CartSummaryFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    it.writeFragment(cartSummaryFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment entry is keyed on __typename with no type conditions, so the reader
                 * applies CartSummaryFragment to this object whatever its type.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                        )
                )
                /**
                 * CartSummaryFragment.invoke reads id, total_quantity and prices from the current
                 * object. The !! throws if the reader returns no fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                            cartSummaryFragment = reader.readFragment<CartSummaryFragment>(RESPONSE_FIELDS[0]) {
                                CartSummaryFragment.invoke(it)
                            }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments {
                            return Fragments(responseReader)
                        }
                    }
                }
            }
        }
    }
}
