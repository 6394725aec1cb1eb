/*
 * Sends a GraphQL mutation that checks a one-time PIN against an OTP context and a numeric
 * reference, then reads back a status code, an optional status message and a validity flag. The
 * outer class holds the three inputs and exposes them two ways: a plain value map, and a
 * marshaller that writes the context as its raw string. Request bodies are composed from the
 * minified query text, and responses are parsed into Data, which in turn builds the nested
 * CreditAccountValidateOTP. Each nested type reads and writes its fields by position in its own
 * RESPONSE_FIELDS array, so those arrays and the reading code must stay in the same order.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.OTPContext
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreditAccountValidateOneTimePinMutation(
  val context: OTPContext,
  val ref: Int,
  val pin: String
) : Mutation<CreditAccountValidateOneTimePinMutation.Data, CreditAccountValidateOneTimePinMutation.Data,
    Operation.Variables> {
  /**
   * Marked transient so Java serialization of the data class skips this anonymous object, which
   * only reads the three constructor properties each time it is called.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The value map keeps the OTPContext object itself, while the marshaller below sends only
      // its rawValue string.
      result["context"] = context
      result["ref"] = ref
      result["pin"] = pin
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // The enum is written as a string because the wire format needs its raw GraphQL name, not
        // the Kotlin object.
        writer.writeString("context", context.rawValue)
        writer.writeInt("ref", ref)
        writer.writeString("pin", pin)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * Every parse overload ends here: the ByteString versions wrap the bytes in an okio Buffer, and
   * the versions without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one below fix autoPersistQueries to false and withQueryDocument to true,
   * so the body always carries the full query text; only the three-argument overload lets a caller
   * change those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
        )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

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
   * The operation's raw data type and result type are both Data, so the data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val creditAccountValidateOTP: CreditAccountValidateOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], creditAccountValidateOTP?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field argument to an operation variable by name, so the
       * server's otpContext argument takes the $context variable; the true flag marks the whole
       * field as nullable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("creditAccountValidateOTP", "creditAccountValidateOTP", mapOf(
              "otpContext" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "context"
                ),
              "ref" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "ref"
                ),
              "pin" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pin"
                )
            ), true, null)
          )

      /**
       * If the server returns null for the field, readObject skips the lambda and
       * creditAccountValidateOTP becomes null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          creditAccountValidateOTP = reader.readObject<CreditAccountValidateOTP>(RESPONSE_FIELDS[0]) { reader ->
            CreditAccountValidateOTP(reader)
          }
        )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand; parsing always takes the
   * value from the response.
   */
  data class CreditAccountValidateOTP(
    val __typename: String = "OTPValidateResponse",
    val statusCode: String,
    val statusMessage: String?,
    val isValid: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], statusCode)
      writer.writeString(RESPONSE_FIELDS[2], statusMessage)
      writer.writeBoolean(RESPONSE_FIELDS[3], isValid)
    }

    companion object {
      /**
       * Only statusMessage is declared nullable here, which is why it is the one field read
       * without a non-null assertion below.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("statusCode", "statusCode", null, false, null),
          ResponseField.forString("statusMessage", "statusMessage", null, true, null),
          ResponseField.forBoolean("isValid", "isValid", null, false, null)
          )

      /**
       * The !! assertions throw a NullPointerException if the response has null for __typename,
       * statusCode or isValid.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountValidateOTP = CreditAccountValidateOTP(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          statusCode = reader.readString(RESPONSE_FIELDS[1])!!,
          statusMessage = reader.readString(RESPONSE_FIELDS[2]),
          isValid = reader.readBoolean(RESPONSE_FIELDS[3])!!
        )

      fun Mapper(): ResponseFieldMapper<CreditAccountValidateOTP> =
          object : ResponseFieldMapper<CreditAccountValidateOTP> {
            override fun map(responseReader: ResponseReader): CreditAccountValidateOTP =
                CreditAccountValidateOTP.invoke(responseReader)
          }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1149868d81a2b7da72cfd79e6f71a651f09ab279e75f622eabef79ad0f72a802"

    /**
     * Minified once when the class loads; each ${"$"} puts a literal dollar sign into the text, so
     * variables appear as $context, $ref and $pin.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation CreditAccountValidateOneTimePin(${"$"}context: OTPContext!, ${"$"}ref: Int!, ${"$"}pin: String!) {\n"
              + "  creditAccountValidateOTP(otpContext: ${"$"}context, ref: ${"$"}ref, pin: ${"$"}pin) {\n"
              + "    __typename\n"
              + "    statusCode\n"
              + "    statusMessage\n"
              + "    isValid\n"
              + "  }\n"
              + "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "CreditAccountValidateOneTimePin"
    }
  }
}
