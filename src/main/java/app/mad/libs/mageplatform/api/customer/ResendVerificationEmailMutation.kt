/*
 * Builds and decodes the GraphQL mutation that asks the server to resend an authentication email
 * to one address, for the Apollo Android client. The email is the only variable, exposed both as a
 * plain map and through an input marshaller. The minified query document and operation name in the
 * companion identify the request, and every composeRequestBody overload hands off to Apollo's
 * composer. Responses go through SimpleOperationResponseParser, which uses responseFieldMapper, so
 * Data.invoke runs and then builds ResendAuthenticationEmail from the nested object. Each
 * marshaller writes fields in the same RESPONSE_FIELDS order its reader uses.
 */
package app.mad.libs.mageplatform.api.customer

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

data class ResendVerificationEmailMutation(
    val email: String
) : Mutation<ResendVerificationEmailMutation.Data, ResendVerificationEmailMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key must match the $email variable declared in QUERY_DOCUMENT, or the server sees an
        // unbound variable.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            put("email", email)
        }

        // Writes the same single value as valueMap, as a string under the variables section of the
        // request body.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("email", email)
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<ResendVerificationEmailMutation.Data> =
            ResponseFieldMapper { Data.invoke(it) }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<ResendVerificationEmailMutation.Data> = SimpleOperationResponseParser.parse(
            source, this, scalarTypeAdapters)

    /**
     * ByteString overloads copy the bytes into a fresh okio Buffer and reuse the BufferedSource
     * path, and the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<ResendVerificationEmailMutation.Data>
            = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<ResendVerificationEmailMutation.Data> = parse(
        source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<ResendVerificationEmailMutation.Data> = parse(
            byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The defaults (false, true) send no persisted-query hash and always include the full query
     * document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data and the wrapped type are the same class, so the value passes through unchanged, null
     * included.
     */
    override fun wrapData(data: ResendVerificationEmailMutation.Data?): ResendVerificationEmailMutation.Data? =
        data

    data class Data(
        val resendAuthenticationEmail: ResendAuthenticationEmail
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], resendAuthenticationEmail.marshaller())
        }

        companion object {
            /**
             * The argument map marks email as a reference to the operation variable named email
             * rather than a literal, and the field is non-optional (false) with no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("resendAuthenticationEmail", "resendAuthenticationEmail",
                        mapOf("email" to
                        mapOf("kind" to "Variable", "variableName" to "email")), false, null)
            )

            operator fun invoke(reader: ResponseReader): ResendVerificationEmailMutation.Data =
                reader.run {
                        // The field is non-null, so a missing object makes !! throw
                        // NullPointerException instead of producing a partial Data.
                        Data(resendAuthenticationEmail = reader.readObject(RESPONSE_FIELDS[0]) { ResendAuthenticationEmail(it) }!!)
                }

            fun Mapper(): ResponseFieldMapper<ResendVerificationEmailMutation.Data> = ResponseFieldMapper {
                    invoke(it) }
        }
    }

    data class ResendAuthenticationEmail(
        val __typename: String = "ResendAuthenticationEmailOutput",
        /**
         * True indicates the email has been sent again.
         */
        val status: Boolean
    ) {
        /**
         * Indexes 0 and 1 must line up with the RESPONSE_FIELDS order that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], status)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("status", "status", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ResendVerificationEmailMutation.ResendAuthenticationEmail = reader.run {
                // Both fields are declared non-optional, so a null from the reader fails here with
                // NullPointerException.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val status = readBoolean(RESPONSE_FIELDS[1])!!
                ResendAuthenticationEmail(__typename = __typename, status = status)
                }

            fun Mapper(): ResponseFieldMapper<ResendVerificationEmailMutation.ResendAuthenticationEmail>
                    = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * The query document input.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation ResendVerificationEmail(${'$'}email: String!) {
        |  resendAuthenticationEmail(email: ${'$'}email) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin()
        )

        /**
         * Returned by operationId(), and the composer can send it in place of the document when
         * persisted queries are requested.
         */
        const val OPERATION_ID: String = "6667118f14eb2ca9ca2e599ded7b2b90eba80ff314963393a680af16b3be49fc"

        val OPERATION_NAME: OperationName = object : OperationName {
            // Must equal the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "ResendVerificationEmail"
        }
    }
}
