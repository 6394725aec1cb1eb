/*
 * Defines a query with no arguments that fetches the B2B shipping methods over GraphQL and turns
 * the JSON reply into typed Kotlin objects. Requests come from composeRequestBody, which uses the
 * minified query text and operation id. Replies go through the parse overloads to
 * SimpleOperationResponseParser, which calls responseFieldMapper. The mapper reads the top-level
 * list through Data.invoke, and that builds each element with GetB2BShippingMethod.invoke. Each
 * nested class keeps a private RESPONSE_FIELDS array, and its positions must match the order in
 * which invoke reads and marshaller writes.
 */
package app.mad.libs.mageplatform.api.b2b

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class B2BShippingMethodsQuery : Query<B2BShippingMethodsQuery.Data, B2BShippingMethodsQuery.Data, Operation.Variables> {
    companion object {
        /**
         * Returned by operationId() and sent with the request when composeRequestBody is called
         * with autoPersistQueries set to true.
         */
        const val OPERATION_ID: String =
                "327fe2466807be26c6b3a7f6b74a9fe5193487905c505b6766bcc1b921b4f88e"
        /**
         * Minified once, when the companion initialises. The selected field names must stay in
         * step with the RESPONSE_FIELDS arrays below, or the readers will not find their values.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query B2BShippingMethods {\n" +
          "  getB2BShippingMethods {\n" +
          "    __typename\n" +
          "    method_code\n" +
          "    method_title\n" +
          "  }\n" +
          "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "B2BShippingMethods"
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        // The query declares no variables, so the shared empty instance is enough.
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<B2BShippingMethodsQuery.Data> {
        return ResponseFieldMapper { responseReader ->
            B2BShippingMethodsQuery.Data.invoke(responseReader)
        }
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<B2BShippingMethodsQuery.Data> {
        // Every parse overload ends here, and the parser fills Data through responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<B2BShippingMethodsQuery.Data> {
        // Wraps the bytes in an okio Buffer so the BufferedSource overload does the actual
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<B2BShippingMethodsQuery.Data> {
        // Default adapters are enough because every field in this query is a plain String.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<B2BShippingMethodsQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Always embeds the query text and never uses persisted queries; the three-argument
        // overload lets callers choose both.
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
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the wrapped type, so it passes through unchanged, null included.
     */
    override fun wrapData(data: B2BShippingMethodsQuery.Data?): B2BShippingMethodsQuery.Data? {
        return data
    }

    data class Data(
        val getB2BShippingMethods: List<GetB2BShippingMethod?>?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the list back under the field it was read from. A null element is written as
            // a null object through listItem?.marshaller(), and a null list produces no items.
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], getB2BShippingMethods) { list, listItemWriter ->
                        list?.forEach { listItem ->
                            listItemWriter.writeObject(listItem?.marshaller())
                        }

                }

            }
        }

        companion object {
            /**
             * Marked optional, which is why getB2BShippingMethods is nullable. A reply with the
             * field missing or null gives Data(null), not an error.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forList(
                            "getB2BShippingMethods", "getB2BShippingMethods",
                            null, true, null
                    )
                    )

            operator fun invoke(reader: ResponseReader): B2BShippingMethodsQuery.Data {
                // Reads each list element as an object and builds it with
                // GetB2BShippingMethod.invoke. For example, a reply with two entries yields a list
                // of two objects.
                return Data(reader.readList(RESPONSE_FIELDS[0]) { listItemReader ->
                        listItemReader.readObject<B2BShippingMethodsQuery.GetB2BShippingMethod> { reader ->
                            B2BShippingMethodsQuery.GetB2BShippingMethod.invoke(reader)
                        }
                                                                                     })
            }

            fun Mapper(): ResponseFieldMapper<B2BShippingMethodsQuery.Data> {
                return (ResponseFieldMapper { responseReader -> invoke(responseReader) })
            }
        }
    }

    /**
     * The default __typename applies only when an instance is built by hand, because invoke always
     * passes the value it reads.
     */
    data class GetB2BShippingMethod(
        val __typename: String = "AbstractedShippingMethod",
        val method_code: String?,
        val method_title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], method_code)
                writer.writeString(RESPONSE_FIELDS[2], method_title)
            }
        }

        companion object {
            /**
             * Index 0 is __typename and is not optional. Indexes 1 and 2 are optional, matching
             * the nullable method_code and method_title.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false,
                    null
                ),
                ResponseField.forString("method_code", "method_code", null, true,
                    null
                ),
                ResponseField.forString("method_title", "method_title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): B2BShippingMethodsQuery.GetB2BShippingMethod {
                // The !! throws a NullPointerException if the reply has no __typename, while a
                // missing code or title just stays null.
                return GetB2BShippingMethod(
                    reader.readString(RESPONSE_FIELDS[0])!!,reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2])
                    )
            }

            fun Mapper(): ResponseFieldMapper<B2BShippingMethodsQuery.GetB2BShippingMethod> {
                // Another entry point to invoke, for callers that need a mapper object instead of
                // a direct call.
                return (ResponseFieldMapper { responseReader -> invoke(responseReader) })
            }
        }
    }
}
