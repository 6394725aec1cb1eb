/*
 * Sends a GraphQL mutation that exchanges a Google token input for a customer token, then turns
 * the JSON reply back into typed objects. The mutation holds the input, and its variables object
 * writes that input under the name "input" when a request body is composed. The query document and
 * the field arguments refer to that same name. On the way back, parse hands the stream to
 * SimpleOperationResponseParser, which builds Data and then GenerateCustomerTokenGoogle, each
 * reading by its own RESPONSE_FIELDS descriptors. Data is also the view type, so wrapData returns
 * it unchanged.
 */
package app.mad.libs.mageplatform.api.customer

import app.mad.libs.mageplatform.api.type.GoogleTokenInput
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
 * As a data class, two mutations with equal input compare equal; variables is a body property, so
 * equals and hashCode leave it out.
 */
data class GenerateCustomerTokenGoogleMutation(val input: GoogleTokenInput) :
        Mutation<GenerateCustomerTokenGoogleMutation.Data,
                GenerateCustomerTokenGoogleMutation.Data,
                Operation.Variables> {

    override fun operationId() = OPERATION_ID

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun variables() = variables

    override fun wrapData(data: Data?) = data

    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data(responseReader)
    }

    /**
     * Every parse overload ends here; the others only wrap a ByteString in an okio Buffer or
     * supply ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the parameter order of the three-argument overload below, this passes
        // autoPersistQueries as false and withQueryDocument as true, so the full query text is
        // sent.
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

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The key "input" must match the $input variable in QUERY_DOCUMENT and the
            // variableName in Data's field arguments.
            return InputFieldMarshaller { writer ->
                writer.writeObject("input", input.marshaller())
            }
        }

        // Builds a new map on each call, holding the GoogleTokenInput object itself rather than
        // its marshalled form.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["input"] = input
            return result
        }
    }

    data class Data(
            val generateCustomerTokenGoogle: GenerateCustomerTokenGoogle?
    ) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], generateCustomerTokenGoogle?.marshaller())
            }
        }

        companion object {
            /**
             * The one descriptor is nullable (fourth argument true), and its argument map fills
             * the field's input argument from the operation variable named input.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forObject(
                            "generateCustomerTokenGoogle",
                            "generateCustomerTokenGoogle",
                            mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "input")),
                            true,
                            null
                    )
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The lambda builds the nested token object from a reader scoped to that field.
                return Data(generateCustomerTokenGoogle = reader.readObject(RESPONSE_FIELDS[0])
                { reader ->
                    GenerateCustomerTokenGoogle(reader)
                }
                )
            }
            /**
             * Gives the same mapping as responseFieldMapper, for callers that need a mapper for
             * Data alone.
             */
            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data {
                    return Data(responseReader)
                }
            }
        }
    }

    data class GenerateCustomerTokenGoogle(
            val __typename: String = "CustomerToken",
            val token: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], token)
            }
        }

        companion object {
            /**
             * marshaller and invoke index this array by position: 0 is __typename, which is
             * required, and 1 is token, which is nullable.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("token", "token", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GenerateCustomerTokenGoogle {
                // The !! makes a reply without __typename fail with a NullPointerException, while
                // a missing token just stays null.
                return GenerateCustomerTokenGoogle(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        token = reader.readString(RESPONSE_FIELDS[1]))
            }

            fun Mapper() = object : ResponseFieldMapper<GenerateCustomerTokenGoogle> {
                override fun map(responseReader: ResponseReader): GenerateCustomerTokenGoogle {
                    return GenerateCustomerTokenGoogle(responseReader)
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID = "44ed8783ab9f4cc4190ba635e078721baa61bba2cbd30d416219c27d1e7affa2"

        /**
         * The minifier collapses the whitespace layout of this text before it is sent; the \$
         * escapes stop Kotlin from reading $input as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation GenerateCustomerTokenGoogle(\$input: GoogleTokenInput!) {\n  generateCustomerTokenGoogle(input: \$input) {\n    __typename\n    token\n  }\n}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GenerateCustomerTokenGoogle"
        }
    }
}
