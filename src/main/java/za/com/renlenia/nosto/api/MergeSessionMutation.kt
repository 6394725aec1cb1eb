/*
 * Describes one GraphQL mutation for the Apollo client. It sends a session id, a customer
 * reference and a page target, and reads back the updated session. The three constructor values
 * feed both the variables map and the marshaller that writes them into a request body built around
 * QUERY_DOCUMENT. On the way back, the parse overloads hand the JSON to the Apollo parser, which
 * calls responseFieldMapper and through it Data, UpdateSession and Customer in turn. Each of these
 * reads its fields by position in its own RESPONSE_FIELDS array, and each marshaller walks the
 * same array in the same order to write a parsed result back out.
 */
package za.com.renlenia.nosto.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values are the only inputs, and as a data class two instances with equal values
 * compare equal.
 */
data class MergeSessionMutation(
    val sessionId: String,
    val customerRef: String,
    val target: String
) : Mutation<MergeSessionMutation.Data, MergeSessionMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // Keys must match the $-variable names in QUERY_DOCUMENT. For example, sessionId "s1",
            // customerRef "c9" and target "home" give {sessionId=s1, customerRef=c9, target=home},
            // in that insertion order.
            return mutableMapOf<String, Any>()
                .apply { put("sessionId", sessionId) }
                .apply { put("customerRef", customerRef) }
                .apply { put("target", target) }
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same three values as valueMap, each as a non-null string, which matches
            // the String! types the mutation declares.
            return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
                writer.writeString("sessionId", sessionId)
                writer.writeString("customerRef", customerRef)
                writer.writeString("target", target)
            }
        }
    }

    /**
     * Returns the same value as OPERATION_ID, so the two literals have to be kept identical.
     */
    override fun operationId(): String = "ef165ac7dccc9d9862a96409628267620766265ab88256b1db6c3e9b9c78f768"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so the parsed value passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser supplies a reader over the response data, and Data.invoke builds the whole
        // result tree from it.
        return ResponseFieldMapper.invoke {
            Data.invoke(it)
        }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which is enough
        // here because the mutation reads only strings.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true means no automatic persisted-query hash is used and the full
        // query text goes into the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        const val OPERATION_ID = "ef165ac7dccc9d9862a96409628267620766265ab88256b1db6c3e9b9c78f768"
        /**
         * Minified once, when the companion is initialised. The updateSession call finds the
         * session BY_CID using sessionId, sets the customer reference and records a VIEWED_PAGE
         * event for target, then selects the session id and the customer reference.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation MergeSession(\$sessionId: String!, \$customerRef: String!, \$target: String!) {\n" +
                "  updateSession(by: BY_CID, id: \$sessionId, params: {customer: {customerReference: \$customerRef}, event: {type: VIEWED_PAGE, target: \$target}}) {\n" +
                "    __typename\n" +
                "    id\n" +
                "    customer {\n" +
                "      __typename\n" +
                "      customerReference\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MergeSession"
        }
    }

    data class Data(val updateSession: UpdateSession?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                val `$fields` = RESPONSE_FIELDS
                // Writes a null object when updateSession is null, so a parsed Data can be written
                // back in the same shape it was read.
                writer.writeObject(
                    `$fields`[0],
                    updateSession?.marshaller()
                )
            }
        }

        companion object {
            /**
             * Mirrors the updateSession call in QUERY_DOCUMENT. Fixed enum arguments are stored as
             * plain strings, while entries of kind Variable name the operation variable whose
             * value fills that argument. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject(
                "updateSession",
                "updateSession",
                mapOf<String, Any?>(
                    "by" to "BY_CID",
                    "id" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "sessionId"
                    ),
                    "params" to mapOf<String, Any?>(
                        "customer" to mapOf<String, Any?>(
                            "customerReference" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "customerRef"
                            )
                        ),
                        "event" to mapOf<String, Any?>(
                            "type" to "VIEWED_PAGE",
                            "target" to mapOf<String, Any?>(
                                "kind" to "Variable",
                                "variableName" to "target"
                            )
                        )
                    )
                ),
                true,
                null
            ))

            /**
             * A null updateSession in the response yields Data(null) rather than an error;
             * otherwise the nested reader is passed on to UpdateSession.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader1: ResponseReader -> UpdateSession.invoke(reader1) }
                )
            }

            @JvmName("Mapper")
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

    /**
     * The default typename applies only when the class is built directly, because invoke always
     * takes the typename from the response.
     */
    data class UpdateSession(val __typename: String = "Session", val id: String?, val customer: Customer?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                val `$fields` = RESPONSE_FIELDS
                writer.writeString(
                    `$fields`[0],
                    __typename
                )
                writer.writeString(
                    `$fields`[1],
                    id
                )
                writer.writeObject(
                    `$fields`[2],
                    customer?.marshaller()
                )
            }
        }

        companion object {
            /**
             * Indices 0, 1 and 2 are used by both invoke and marshaller, so adding or reordering a
             * field means updating both of them.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "id",
                    "id",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "customer",
                    "customer",
                    null,
                    true, null
                )
            )

            /**
             * __typename is declared non-optional, and the !! makes a missing value throw
             * NullPointerException, whereas id and customer may be null.
             */
            operator fun invoke(reader: ResponseReader): UpdateSession {
                return UpdateSession(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readObject(RESPONSE_FIELDS[2]) { reader1: ResponseReader ->
                        Customer.invoke(
                            reader1
                        )
                    })
            }

            @JvmName("Mapper")
            fun Mapper(): ResponseFieldMapper<UpdateSession> {
                return ResponseFieldMapper.invoke { reader: ResponseReader -> invoke(reader) }
            }
        }
    }

    /**
     * The default typename is used only for direct construction, since invoke reads the typename
     * from the response.
     */
    data class Customer(val __typename: String = "CustomerInfoEntity", val customerReference: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
                val `$fields` = RESPONSE_FIELDS
                writer.writeString(
                    `$fields`[0],
                    __typename
                )
                writer.writeString(
                    `$fields`[1],
                    customerReference
                )
            }
        }

        companion object {
            /**
             * Only customerReference is optional, and the index order here must match both invoke
             * and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false, null
                ),
                ResponseField.forString(
                    "customerReference",
                    "customerReference",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads the typename with !!, which throws if it is absent, and accepts a null
             * customerReference.
             */
            operator fun invoke(reader: ResponseReader): Customer {
                return Customer(
                    reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(
                        RESPONSE_FIELDS[1]
                    ))
            }

            @JvmName("Mapper")
            fun Mapper(): ResponseFieldMapper<Customer> {
                return ResponseFieldMapper.invoke { reader: ResponseReader ->
                    invoke(
                        reader
                    )
                }
            }
        }
    }
}
