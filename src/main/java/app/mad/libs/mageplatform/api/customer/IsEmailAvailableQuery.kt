/*
 * Builds a GraphQL query that asks the server whether one email address is available, and maps the
 * JSON reply into Kotlin objects. The email property is the only input: it feeds both the variable
 * map and the variable marshaller. Apollo takes the document, id, name and variables from the
 * query to build a request body. Replies go through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and Data then reads the nested IsEmailAvailable object. Each
 * marshaller writes fields in the order its RESPONSE_FIELDS array declares them.
 */
package app.mad.libs.mageplatform.api.customer

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
 * GraphQL query to check if an email address is available.
 */
data class IsEmailAvailableQuery(val email: String) :
    Query<IsEmailAvailableQuery.Data, IsEmailAvailableQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Both the wrapped and the raw data types are Data, so the parsed value is returned unchanged.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables = variables

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so that the BufferedSource parser can be reused;
     * the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The default bodies pass autoPersistQueries false and withQueryDocument true; only the
     * three-argument overload lets callers change either flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * This field is built once per instance from email. It is not a constructor property, so it
     * takes no part in the data class equals or hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "email" must match the $email variable declared in QUERY_DOCUMENT and the name
        // written by the marshaller below.
        override fun valueMap(): Map<String, Any> = mapOf(
            "email" to email,
        )

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer -> writer.writeString("email", email) }
    }


    /**
     * isEmailAvailable is null when the reply holds null for that field, which its ResponseField
     * allows by being marked optional.
     */
    data class Data(
        val isEmailAvailable: IsEmailAvailable?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], isEmailAvailable?.marshaller()) }

        companion object {
            /**
             * The argument map binds the field's email argument to the query variable named email;
             * the true flag marks the field optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "isEmailAvailable",
                    "isEmailAvailable",
                    mapOf(
                        "email" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "email",
                        ),
                    ),
                    true,
                    null,
                ),
            )

            /**
             * The nested object is read with its own reader and handed to the IsEmailAvailable
             * invoke operator.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                isEmailAvailable = reader.readObject<IsEmailAvailable>(RESPONSE_FIELDS[0]) { reader ->
                    IsEmailAvailable(reader)
                },
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }
        }
    }

    data class IsEmailAvailable(
        val __typename: String = "IsEmailAvailableOutput",
        val is_email_available: Boolean?,
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Index 1 is the optional boolean field, so a null availability is written as
                // null.
                writer.writeBoolean(RESPONSE_FIELDS[1], is_email_available)
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("is_email_available", "is_email_available", null, true, null),
            )

            operator fun invoke(reader: ResponseReader) = IsEmailAvailable(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                is_email_available = reader.readBoolean(RESPONSE_FIELDS[1]),
            )

            fun Mapper(): ResponseFieldMapper<IsEmailAvailable> =
                ResponseFieldMapper { reader -> IsEmailAvailable(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "e3a07e978d418b19b9b78388d6ca07e84961324b7d945471c0d6a005a57d0a58"

        /**
         * The companion object minifies the text once. It declares $email as String!, matching the
         * non-null Kotlin email property.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query IsEmailAvailable(${'$'}email: String!) {
          isEmailAvailable(email: ${'$'}email) {
            __typename
            is_email_available
          }
        }
        """.trimIndent(),
        )

        val OPERATION_NAME: OperationName =
            object : OperationName {
                // This name matches the operation name in QUERY_DOCUMENT, IsEmailAvailable.
                override fun name(): String = "IsEmailAvailable"
            }
    }
}
