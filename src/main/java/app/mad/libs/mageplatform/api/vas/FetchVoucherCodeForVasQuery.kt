/*
 * Defines a GraphQL query that sends one order_id variable and reads back a nullable
 * getVoucherCode object holding __typename, voucher_code and message. The Apollo runtime builds
 * the request from variables(), queryDocument() and composeRequestBody. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data then
 * builds GetVoucherCode. Each nested type has an invoke reader and a marshaller that index the
 * same RESPONSE_FIELDS array, so those arrays fix the field order in both directions.
 */
package app.mad.libs.mageplatform.api.vas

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

data class FetchVoucherCodeForVasQuery(
    val order_id: String
) : Query<FetchVoucherCodeForVasQuery.Data, FetchVoucherCodeForVasQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on each call with the single key "order_id", matching $order_id in
        // QUERY_DOCUMENT; for example, order_id "100" gives {order_id=100}.
        override fun valueMap(): Map<String, Any?>  {
            val result = mutableMapOf<String, Any?>()
            result["order_id"] = this@FetchVoucherCodeForVasQuery.order_id
            return result
        }

        override fun marshaller(): InputFieldMarshaller  {
            // Writes the same value as a string input; the document declares the variable as
            // String!, and order_id is a non-null Kotlin String.
            return InputFieldMarshaller { writer ->
                writer.writeString("order_id", order_id)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing the response's data object starts here and hands the reader straight to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * The ByteString overloads wrap their bytes in an okio Buffer, and the overloads without
     * adapters pass ScalarTypeAdapters.DEFAULT, so every parse call ends here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * By default the body carries the full query text and no persisted-query flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * This overload lets the caller set both flags instead of using the defaults above.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is both the raw and the wrapped data type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun operationId(): String = OPERATION_ID

    data class Data(
        val getVoucherCode: GetVoucherCode?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller  {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], getVoucherCode?.marshaller())
            }
        }

        companion object {
            /**
             * The one field takes an order_id argument bound to the operation variable through the
             * "kind"/"variableName" map, and the true flag marks it nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("getVoucherCode", "getVoucherCode", mapOf<String, Any>(
                    "order_id" to mapOf<String, Any>(
                        "kind" to "Variable",
                        "variableName" to "order_id"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // When getVoucherCode is null in the response, the result here is null and Data
                // holds null.
                val getVoucherCode = reader.readObject<GetVoucherCode>(RESPONSE_FIELDS[0])  { responseReader ->
                    GetVoucherCode.invoke(responseReader)
                }
                return Data(getVoucherCode = getVoucherCode)
            }

            fun Mapper(): ResponseFieldMapper<Data> = com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    /**
     * Hand-built instances get __typename "GetVoucherCodeResult" by default; voucher_code and
     * message are both nullable, so a result may carry either, both or neither.
     */
    data class GetVoucherCode(
        val __typename: String = "GetVoucherCodeResult",
        val voucher_code: String?,
        val message: String?
    ) {
        /**
         * Writes the fields at indices 0 to 2, the same indices invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller { writer ->
            with(writer) {
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], voucher_code)
                writeString(RESPONSE_FIELDS[2], message)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("voucher_code", "voucher_code", null, true, null),
                ResponseField.forString("message", "message", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): GetVoucherCode {
                // __typename is declared non-null in RESPONSE_FIELDS, so this !! throws
                // NullPointerException if the response lacks it; the next two reads may return
                // null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val voucher_code = reader.readString(RESPONSE_FIELDS[1])
                val message = reader.readString(RESPONSE_FIELDS[2])
                return GetVoucherCode(
                    __typename = __typename,
                    voucher_code = voucher_code,
                    message = message
                )
            }

            fun Mapper(): ResponseFieldMapper<GetVoucherCode> = com.apollographql.apollo.api.internal.ResponseFieldMapper { responseReader ->
                invoke(responseReader)
            }
        }
    }

    companion object {
        /**
         * Returned by operationId().
         */
        const val OPERATION_ID: String = "5e89cd69ceb011a6754f4284ac520a680ad3365589172f040e9e06181353b84b"

        /**
         * ${'$'} produces a literal dollar sign so $order_id is not treated as a Kotlin template;
         * trimMargin strips the "|" margins and minify compacts the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    |query FetchVoucherCodeForVas(${'$'}order_id: String!) {
    |  getVoucherCode(order_id: ${'$'}order_id) {
    |    __typename
    |    voucher_code
    |    message
    |  }
    |}
    """.trimMargin()
        )

        /**
         * Returns the same name the query declares in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchVoucherCodeForVas"
        }
    }
}
