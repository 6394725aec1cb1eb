/*
 * Sends a GraphQL mutation that submits a credit limit increase request and turns the reply into
 * typed Kotlin objects through the Apollo runtime. The caller builds the mutation from a request
 * object, and the variables object exposes that request both as a value map and through an input
 * marshaller. The composeRequestBody overloads pass the operation to OperationRequestBodyComposer,
 * which pairs those variables with QUERY_DOCUMENT or OPERATION_ID. Every parse overload ends in
 * SimpleOperationResponseParser, which reads through Data.Mapper and then the nested result type's
 * invoke. Each RESPONSE_FIELDS array fixes the field order that both the readers and the
 * marshallers index into.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.CreditAccountUSSDCreditLimitIncreaseRequest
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
import kotlin.jvm.Transient

/**
 * Request is the only constructor property, so the generated equals, hashCode and copy depend on
 * it alone; the variables field declared in the body is left out of them.
 */
data class CreditLimitIncreaseMutation(
    val request: CreditAccountUSSDCreditLimitIncreaseRequest
) : Mutation<CreditLimitIncreaseMutation.Data, CreditLimitIncreaseMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so the value is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The other three parse overloads all reach this one: the ByteString forms copy the bytes into
     * an okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the one after it always send the full query text and leave persisted
     * queries off.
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
     * Only this overload lets a caller omit the query text or turn on persisted queries.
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

    /**
     * Transient keeps this field out of Java serialization; it captures request from this
     * instance, so valueMap and marshaller always reflect the constructor argument.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>(
            "request" to request
        )

        // The request is written as a nested input object by its own marshaller rather than field
        // by field here.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeObject("request", request.marshaller())
        }
    }

    /**
     * The single result is nullable because its ResponseField is declared with the nullable flag
     * set to true.
     */
    data class Data(
        val creditAccountUSSDCreditLimitIncrease: CreditAccountUSSDCreditLimitIncrease?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], creditAccountUSSDCreditLimitIncrease?.marshaller())
        }

        companion object {
            /**
             * The argument map marks request as a reference to the operation variable named
             * request rather than a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "creditAccountUSSDCreditLimitIncrease",
                    "creditAccountUSSDCreditLimitIncrease",
                    mapOf<String, Any>(
                        "request" to mapOf<String, Any>(
                            "kind" to "Variable",
                        "variableName" to "request"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the one top-level field at index 0 and hands its nested object to
             * CreditAccountUSSDCreditLimitIncrease.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    creditAccountUSSDCreditLimitIncrease = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CreditAccountUSSDCreditLimitIncrease.invoke(reader)
                    }
                )

            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * __typename defaults to the response type name so that instances built in code carry the same
     * type name as parsed ones.
     */
    data class CreditAccountUSSDCreditLimitIncrease(
        val __typename: String = "CreditAccountUSSDCreditLimitIncreaseResponse",
        val statusCode: String,
        val isSubmitted: Boolean,
        val uiMessage: String?
    ) {
        /**
         * Each write uses the same index as the matching read in invoke, so the two must stay
         * aligned with RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], statusCode)
            writer.writeBoolean(RESPONSE_FIELDS[2], isSubmitted)
            writer.writeString(RESPONSE_FIELDS[3], uiMessage)
        }

        companion object {
            /**
             * Position matters: invoke and marshaller refer to these entries by index 0 to 3, so
             * inserting a field shifts every later index; only uiMessage is declared nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("statusCode", "statusCode", null, false, null),
                ResponseField.forBoolean("isSubmitted", "isSubmitted", null, false, null),
                ResponseField.forString("uiMessage", "uiMessage", null, true, null)
            )

            /**
             * The !! on the first three reads throws a NullPointerException if the reply gives
             * null for a field declared non-null, while uiMessage stays null when absent.
             */
            operator fun invoke(reader: ResponseReader): CreditAccountUSSDCreditLimitIncrease =
                CreditAccountUSSDCreditLimitIncrease(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    statusCode = reader.readString(RESPONSE_FIELDS[1])!!,
                    isSubmitted = reader.readBoolean(RESPONSE_FIELDS[2])!!,
                    uiMessage = reader.readString(RESPONSE_FIELDS[3])
                )

            /**
             * Wraps invoke for APIs that expect a ResponseFieldMapper rather than the companion's
             * operator.
             */
            fun Mapper(): ResponseFieldMapper<CreditAccountUSSDCreditLimitIncrease> = object :
                ResponseFieldMapper<CreditAccountUSSDCreditLimitIncrease> {
                override fun map(responseReader: ResponseReader): CreditAccountUSSDCreditLimitIncrease =
                    CreditAccountUSSDCreditLimitIncrease.invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId, giving the composer an id to send alongside or in place of the
         * query text.
         */
        const val OPERATION_ID: String = "4d44ee137e75e52e683ffe546dc626c9b437a58606b9568209e69b4e39a3a823"

        /**
         * The ${'$'} escapes emit a literal dollar sign so the GraphQL variable is not read as a
         * Kotlin string template, and the text is minified once when the companion initialises.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            mutation CreditLimitIncrease(${'$'}request: CreditAccountUSSDCreditLimitIncreaseRequest!) {
              creditAccountUSSDCreditLimitIncrease(request: ${'$'}request) {
                __typename
                statusCode
                isSubmitted
                uiMessage
              }
            }
            """.trimIndent()
        )

        /**
         * The name matches the mutation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreditLimitIncrease"
        }
    }
}
