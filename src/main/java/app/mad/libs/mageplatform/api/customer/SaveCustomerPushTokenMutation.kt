package app.mad.libs.mageplatform.api.customer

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

data class SaveCustomerPushTokenMutation(
    val token: String
) : Mutation<SaveCustomerPushTokenMutation.Data, SaveCustomerPushTokenMutation.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The defaults send the full query document and do not use automatic persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
        false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this,
        autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The operation's data type and its wrapped type are the same Data, so it is returned
     * unchanged.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Not a constructor parameter, so equals, hashCode and copy of this data class depend only on
     * token.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
            // Key "token" must equal the variable name declared in QUERY_DOCUMENT.
            put("token", token)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("token", token)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    data class SaveCustomerPushNotifyToken(
        val __typename: String = "PushNotifyToken",
        val created_at: String,
        val push_token: String,
        val updated_at: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The indexes must follow the RESPONSE_FIELDS order: __typename, created_at,
                // push_token, updated_at.
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], created_at)
                writer.writeString(RESPONSE_FIELDS[2], push_token)
                writer.writeString(RESPONSE_FIELDS[3], updated_at)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("created_at", "created_at", null, false, null),
                ResponseField.forString("push_token", "push_token", null, false, null),
                ResponseField.forString("updated_at", "updated_at", null, false, null)
            )

            /**
             * Every field is declared non-null, so a null from the server throws
             * NullPointerException here instead of building a partial object.
             */
            operator fun invoke(reader: ResponseReader): SaveCustomerPushNotifyToken = SaveCustomerPushNotifyToken(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                created_at = reader.readString(RESPONSE_FIELDS[1])!!,
                push_token = reader.readString(RESPONSE_FIELDS[2])!!,
                updated_at = reader.readString(RESPONSE_FIELDS[3])!!
            )

            fun Mapper(): ResponseFieldMapper<SaveCustomerPushNotifyToken> = object : ResponseFieldMapper<SaveCustomerPushNotifyToken> {
                override fun map(responseReader: ResponseReader): SaveCustomerPushNotifyToken = SaveCustomerPushNotifyToken(responseReader)
            }
        }
    }

    data class Data(
        val saveCustomerPushNotifyToken: SaveCustomerPushNotifyToken?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null saveCustomerPushNotifyToken writes a null object, which the field's
                // nullable flag allows.
                writer.writeObject(RESPONSE_FIELDS[0], saveCustomerPushNotifyToken?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("saveCustomerPushNotifyToken", "saveCustomerPushNotifyToken", mapOf<String, Any>(
                    "push_token" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "token"
                    )
                ), true, null)
            )

            /**
             * readObject yields null when the server returns null for this nullable field, so
             * callers must handle a missing token record.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                saveCustomerPushNotifyToken = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    SaveCustomerPushNotifyToken(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "bb6c3eb935aab092499ad3a36b95e60cf15601140a1ac41d594c31cdfcd981f2"
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation SaveCustomerPushToken(${'$'}token: String!) {\n  saveCustomerPushNotifyToken(push_token: ${'$'}token) {\n    __typename\n    created_at\n    push_token\n    updated_at\n  }\n}"
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "SaveCustomerPushToken"
        }

    }
}
