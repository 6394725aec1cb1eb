/*
 * Defines a GraphQL mutation that submits one SLCreateCompanyRequest and reads back a type name,
 * an optional UI message and an optional application id. The request is exposed as the single
 * "request" variable, both as a plain map and through its own marshaller, and
 * OperationRequestBodyComposer combines it with the minified query document to build the body.
 * Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data, and Data in turn reads the nested B2bCreateApplication object. Each RESPONSE_FIELDS array
 * is read by position, so reads and writes must follow the array's order.
 */
package app.mad.libs.mageplatform.api.b2b

import app.mad.libs.mageplatform.api.type.SLCreateCompanyRequest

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

data class B2bCreateApplicationMutation(
    val request: SLCreateCompanyRequest
) : Mutation<B2bCreateApplicationMutation.Data, B2bCreateApplicationMutation.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization; the object stores no copy of the request and reads the outer
     * request property on every call.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // The key must match the $request variable in QUERY_DOCUMENT and the variableName
            // bound in Data's field arguments.
            result["request"] = request
            
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                            // Serialization of the input object is left to the request's own
                            // marshaller.
                            it.writeObject("request", request.marshaller())
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser hands this mapper a reader positioned at the response's data object.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
     }

    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh okio Buffer so this overload can reuse the BufferedSource
     * path.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source,
            ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the next always send the full query text, with automatic persisted queries
     * turned off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Callers needing persisted queries or an id-only body choose the flags here.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId(): String = OPERATION_ID

    /**
     * Data serves as both generic result types, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val b2bCreateApplication: B2bCreateApplication?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // When b2bCreateApplication is null, a null marshaller is written for the field.
                it.writeObject(RESPONSE_FIELDS[0], b2bCreateApplication?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the field's request argument to the operation variable named
             * request, and true marks the field nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("b2bCreateApplication", "b2bCreateApplication",
                        mapOf(
                    "request" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "request"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    b2bCreateApplication = reader.readObject<B2bCreateApplication>(RESPONSE_FIELDS[0]) {
                                        B2bCreateApplication.invoke(it)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * The __typename default lets callers build instances without it, while parsing always passes
     * the value read from the response.
     */
    data class B2bCreateApplication(
        val __typename: String = "B2BCreateApplicationResponse",
        val uiMessage: String?,
        val applicationId: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // Writes follow RESPONSE_FIELDS order: index 0 type name, 1 message, 2 id.
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], uiMessage)
                it.writeInt(RESPONSE_FIELDS[2], applicationId)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("uiMessage", "uiMessage", null, true, null),
                ResponseField.forInt("applicationId", "applicationId", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): B2bCreateApplication {
                return B2bCreateApplication(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    uiMessage = reader.readString(RESPONSE_FIELDS[1]),
                    applicationId = reader.readInt(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<B2bCreateApplication> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(), this id is sent only when a caller composes a body with
         * autoPersistQueries enabled.
         */
        const val OPERATION_ID: String =
                "14fc5a76a1d806e9999701a8d4bd4526762e1633032ec0252cc47ccde1bac665"

        /**
         * Minified once when the companion loads; ${"$"} emits a literal dollar sign so $request
         * is not read as a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |mutation B2bCreateApplication(${"$"}request: SLCreateCompanyRequest!) {
        |  b2bCreateApplication(request: ${"$"}request) {
        |    __typename
        |    uiMessage
        |    applicationId
        |  }
        |}
        """.trimMargin()
        )

        /**
         * This name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "B2bCreateApplication"
        }
    }
}
