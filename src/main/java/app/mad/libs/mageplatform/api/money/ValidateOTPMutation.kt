package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.OTPContext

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
 * pin is a String rather than an Int, so a code such as "0042" keeps its leading zeros when sent.
 */
data class ValidateOTPMutation(
    val context: OTPContext,
    val ref: Int,
    val pin: String,
) : Mutation<ValidateOTPMutation.Data, ValidateOTPMutation.Data, Operation.Variables> {
    /**
     * The query document for the operation.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Variables for operation with the following values:
     *    context: [OTPContext], which is written as [OTPContext.rawValue]
     *    ref: [Int]
     *    pin: [String]
     */
    override fun variables(): Operation.Variables = operationVariables

    /**
     * The operation name. It must match the operation name in the query document.
     */
    override fun name(): OperationName = OPERATION_NAME

    /**
     * An ID which uniquely identifies this operation.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Returns the data portion of the response unchanged.
     */
    override fun wrapData(data: ValidateOTPMutation.Data?): ValidateOTPMutation.Data? = data

    /**
     * A mapper used to extract the data from the response.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // This delegates to Data.invoke, the same path used by Data.Mapper().
        return ResponseFieldMapper<Data> { `responseReader` -> Data(responseReader) }
    }

    /**
     * Parse a [BufferedSource] into a [Response].
     * The returned response will hold data of type [ValidateOTPMutation.Data]
     *
     * @param bufferedSource The [BufferedSource] to read the [Response] from.
     * @param scalarTypeAdapters The [ScalarTypeAdapters] to use with the parse operation
     *
     * @return The parsed Response.
     */
    override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(bufferedSource,this, scalarTypeAdapters)

    /**
     * Parse a [ByteString] into a [Response].
     * The returned response will hold data of type [ValidateOTPMutation.Data]
     *
     * @param byteString The [ByteString] to read the [Response] from.
     * @param scalarTypeAdapters The [ScalarTypeAdapters] to use with the parse operation
     *
     * @return The parsed Response.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters);

    /**
     * Parse a [BufferedSource] into a [Response] using the default [ScalarTypeAdapters].
     *
     * @param source The [BufferedSource] to read the [Response] from.
     *
     * @return The parsed Response.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Parse a [ByteString] into a [Response] using the default [ScalarTypeAdapters].
     *
     * @param byteString The [ByteString] to read the [Response] from.
     *
     * @return The parsed Response.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Compose a JSON document of the request, including the query document, this operation
     * variables and the [ScalarTypeAdapters].
     *
     * @param scalarTypeAdapters The [ScalarTypeAdapters] to use when converting custom scalar types into the network transport format.
     *
     * @return a [ByteString] containing the request json
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Compose a JSON document of the request, including the query document, this operation
     * variables and the default [ScalarTypeAdapters].
     *
     * @return a [ByteString] containing the request json
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Compose a JSON document of the request, including (or not) the query document, this operation
     * variables and the [ScalarTypeAdapters].
     *
     * @param autoPersistQueries If true, the returned JSON request body might not contain any query document
     *                           and, instead, rely on the backend being configured with the same operation id.
     * @param withQueryDocument whether the query document is included
     * @param scalarTypeAdapters The [ScalarTypeAdapters] to use when converting custom scalar types into the network transport format.
     *
     * @return a [ByteString] containing the request json
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val creditAccountValidateOTP: CreditAccountValidateOTP?,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // A null creditAccountValidateOTP is written as a null object rather than being
            // skipped.
            writer -> writer.writeObject(RESPONSE_FIELDS[0], creditAccountValidateOTP?.`marshaller`())
        }

        companion object {
            /**
             * The argument map binds the field's "otpContext" argument to the operation variable
             * "context". The variable names must match the keys written by operationVariables and
             * the $names in QUERY_DOCUMENT. The true flag marks the field nullable, so Data may
             * hold null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "creditAccountValidateOTP",
                    "creditAccountValidateOTP", mapOf<String, Any>(
                        "otpContext" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "context"
                        ),
                        "ref" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "ref"
                        ),
                        "pin" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "pin"
                        )
                    ), true, null
                )
            )

            operator fun invoke(reader: ResponseReader): ValidateOTPMutation.Data = reader.run {
                // The nested reader runs only when the field is present; a null field leaves
                // creditAccountValidateOTP null without calling CreditAccountValidateOTP(reader).
                val creditAccountValidateOTP = readObject<CreditAccountValidateOTP>(RESPONSE_FIELDS[0])
                 {
                        `reader` -> CreditAccountValidateOTP(reader)
                }
                ValidateOTPMutation.Data(creditAccountValidateOTP = creditAccountValidateOTP)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { `reader` -> invoke(reader) }
            }
        }
    }

    data class CreditAccountValidateOTP(
        val __typename: String = "OTPValidateResponse",
        val statusCode: String,
        val statusMessage: String?,
        val isValid: Boolean,
    ) {
        fun `marshaller`(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            with(writer) {
                // Fields are written in RESPONSE_FIELDS order and mirror the reads in invoke(), so
                // a marshalled value can be read back into an equal instance.
                writeString(RESPONSE_FIELDS[0], __typename)
                writeString(RESPONSE_FIELDS[1], statusCode)
                writeString(RESPONSE_FIELDS[2], statusMessage)
                writeBoolean(RESPONSE_FIELDS[3], isValid)
            }
        }

        companion object {
            /**
             * The indexes 0 to 3 are shared by marshaller() and invoke(), so reordering this array
             * changes which field each read and write uses. statusMessage is the only nullable
             * entry.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("statusCode", "statusCode", null, false, null),
                ResponseField.forString("statusMessage", "statusMessage", null, true, null),
                ResponseField.forBoolean("isValid", "isValid", null, false, null)
            )

            /**
             * The !! reads throw if the response omits __typename, statusCode or isValid, which
             * the schema declares non-null. A missing statusMessage yields null instead.
             */
            operator fun invoke(reader: ResponseReader): CreditAccountValidateOTP = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val statusCode = readString(RESPONSE_FIELDS[1])!!
                val statusMessage = readString(RESPONSE_FIELDS[2])
                val isValid = readBoolean(RESPONSE_FIELDS[3])!!

                ValidateOTPMutation.CreditAccountValidateOTP(__typename = __typename, statusCode =
                        statusCode, statusMessage = statusMessage, isValid = isValid)
            }

            fun Mapper(): ResponseFieldMapper<CreditAccountValidateOTP> {
                return ResponseFieldMapper<CreditAccountValidateOTP> { `reader` ->
                    invoke(reader) }
            }
        }
    }

    /**
     * The variables of this operation.
     */
    @Transient
    private val operationVariables: Operation.Variables = object : Operation.Variables() {

        // A new map is built on every call, so callers can change it without affecting this
        // mutation.
        override fun valueMap(): Map<String, Any> {
                val map = mutableMapOf<String, Any>()
                map["context"] = this@ValidateOTPMutation.context
                map["ref"] = this@ValidateOTPMutation.ref
                map["pin"] = this@ValidateOTPMutation.pin
                return map
            }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                with(it) {
                    // The enum is sent as its rawValue string, while valueMap() keeps the
                    // OTPContext object itself, so the two views of the variables differ in type
                    // for this key.
                    writeString("context", this@ValidateOTPMutation.context.rawValue)
                    writeInt("ref", this@ValidateOTPMutation.ref)
                    writeString("pin", this@ValidateOTPMutation.pin)
                }
            }
        }
    }

    companion object {
        /**
         * With autoPersistQueries the request may carry only this id, so it must stay paired with
         * QUERY_DOCUMENT. Editing the document without updating the id would let the server run a
         * different operation.
         */
        const val OPERATION_ID: String =
                "6ee88035623d6977af6dece14427d6195b7dbbfc3c4ee7e447c6b506f2aa16c4"

        /**
         * ${'$'} yields a literal $, because a bare $ would start a Kotlin string template.
         * trimMargin() drops everything up to each "|", and minify then collapses the whitespace
         * before the text is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation ValidateOTP(${'$'}context: OTPContext!, ${'$'}ref: Int!, ${'$'}pin: String!) {
            |  creditAccountValidateOTP(otpContext: ${'$'}context, ref: ${'$'}ref, pin: ${'$'}pin) {
            |    __typename
            |    statusCode
            |    statusMessage
            |    isValid
            |  }
            |}
            """.trimMargin())

        /**
         * This must equal "ValidateOTP" as declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
                override fun name(): String = "ValidateOTP"
            }
    }
}
