/*
 * Builds a GraphQL mutation that passes two enum inputs, otpType and otpContext, and reads back a
 * nullable object holding maskedDestination and reference. The request body combines the minified
 * query document with the variables written by the marshaller. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data; Data in turn reads
 * the nested CreditAccountSendOTP. Each RESPONSE_FIELDS array is accessed by index, so readers and
 * writers must keep the same field order.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.OTPContext
import app.mad.libs.mageplatform.api.type.OTPType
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

data class CreditAccountSendOtpMutation(
  val otpType: OTPType,
  val otpContext: OTPContext
) : Mutation<CreditAccountSendOtpMutation.Data, CreditAccountSendOtpMutation.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // The parser calls this mapper with a reader over the response's data object, and it delegates
    // to Data.invoke.
    return ResponseFieldMapper<Data> { Data(it) }
  }

  
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * Wrapping the bytes in an okio Buffer sends the byte form through the same stream parser as
   * every other overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always embed the full query document and never request
   * auto-persisted queries; only the three-argument overload lets callers change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * Marked transient so the anonymous variables object is kept out of Java serialization of the
   * mutation; it is built once per instance and returned by variables().
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any> {
          val result = mutableMapOf<String, Any>()
          // valueMap stores the enum objects themselves, while the marshaller below writes their
          // rawValue strings, so the request JSON carries plain strings.
          result["otpType"] = this@CreditAccountSendOtpMutation.otpType
          result["otpContext"] = this@CreditAccountSendOtpMutation.otpContext
          return result
      }

      override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller {
            writer ->
              writer.writeString("otpType", this@CreditAccountSendOtpMutation.otpType.rawValue)
              writer.writeString("otpContext", this@CreditAccountSendOtpMutation.otpContext.rawValue)
          }
      }
    }

  /**
   * Data is already the operation's own data type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  
  data class Data(
    val creditAccountSendOTP: CreditAccountSendOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> 
      writer.writeObject(RESPONSE_FIELDS[0], this.creditAccountSendOTP?.marshaller())
    }
    companion object  {
      /**
       * The argument map binds each server argument to the operation variable of the same name,
       * and the true flag marks the field optional.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forObject("creditAccountSendOTP", "creditAccountSendOTP", mapOf<String, Any>("otpType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otpType"), "otpContext" to mapOf<String, Any>("kind" to "Variable", "variableName" to "otpContext")), true, null))
      operator fun invoke(reader: ResponseReader): Data {
        // Yields null when the server returns null for this optional field, so
        // Data.creditAccountSendOTP may be null even on success.
        val creditAccountSendOTP = reader.readObject<CreditAccountSendOTP>(RESPONSE_FIELDS[0]) { CreditAccountSendOTP(it) }
        return Data(creditAccountSendOTP)
      }
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { invoke(it) }
    }
  }

  data class CreditAccountSendOTP(
    val __typename: String = "OTPCreateResponse",
    val maskedDestination: String,
    val reference: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> 
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.maskedDestination)
      writer.writeInt(RESPONSE_FIELDS[2], this.reference)
    }
    companion object  {
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("maskedDestination", "maskedDestination", null, false, null), ResponseField.forInt("reference", "reference", null, false, null))
      operator fun invoke(reader: ResponseReader): CreditAccountSendOTP {
        // All three fields are declared non-null, so the !! makes parsing throw
        // NullPointerException if the server omits any of them.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val maskedDestination = reader.readString(RESPONSE_FIELDS[1])!!
        val reference = reader.readInt(RESPONSE_FIELDS[2])!!
        return CreditAccountSendOTP(__typename, maskedDestination, reference)
      }
      fun Mapper(): ResponseFieldMapper<CreditAccountSendOTP> = ResponseFieldMapper<CreditAccountSendOTP> { invoke(it) }
    }
  }
  companion object  {
    /**
     * Fixed identifier returned by operationId(); the default request bodies still send the full
     * document alongside it.
     */
    const val OPERATION_ID: String = "03fa9b68b6e377ab6f5eb8983340911a354f02b4e58b64dcdffa5cd1ce87187c"
    /**
     * The escaped dollar signs keep Kotlin from treating the GraphQL variables as string
     * templates, and minify compacts the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation CreditAccountSendOtp(\$otpType: OTPType!, \$otpContext: OTPContext!) {\n  creditAccountSendOTP(otpType: \$otpType, otpContext: \$otpContext) {\n    __typename\n    maskedDestination\n    reference\n  }\n}")
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreditAccountSendOtp"
    }
  }
}
