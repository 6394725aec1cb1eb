/*
 * Builds and decodes one GraphQL mutation that calls digitalPaymentCancelTransaction with a POS
 * reference plus the app version and phone details, and reads back a status code and message. The
 * five constructor values feed a Variables object, which both maps them by name and writes them
 * out as strings when the request body is composed. The parse overloads all go through
 * SimpleOperationResponseParser, which builds Data through Data.invoke and the nested
 * DigitalPaymentCancelTransaction.invoke. Each type reads and writes through its own
 * RESPONSE_FIELDS array, so the index order in each array has to stay in step with its reader and
 * marshaller.
 */
package app.mad.libs.mageplatform.api.payinstore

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

data class CancelDigitalPaymentMutation(
  val reference: String,
  val mrpAppVersion: String,
  val phoneManufacturer: String,
  val phoneModel: String,
  val phoneOS: String
) : Mutation<CancelDigitalPaymentMutation.Data, CancelDigitalPaymentMutation.Data, Operation.Variables> {
  /**
   * Built once per instance from the constructor values; marked transient so Java serialization of
   * the data class skips this anonymous object.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
      "reference" to reference,
      "mrpAppVersion" to mrpAppVersion,
      "phoneManufacturer" to phoneManufacturer,
      "phoneModel" to phoneModel,
      "phoneOS" to phoneOS
    )

    // All five are written as plain strings, matching the non-null String! declarations in
    // QUERY_DOCUMENT, so none of them may be omitted.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("reference", reference)
      writer.writeString("mrpAppVersion", mrpAppVersion)
      writer.writeString("phoneManufacturer", phoneManufacturer)
      writer.writeString("phoneModel", phoneModel)
      writer.writeString("phoneOS", phoneOS)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Same mapper that Data.Mapper() returns; both delegate to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets the ByteString overloads reuse the BufferedSource
   * parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments mean no automatic persisted-query flow and the full query
   * document included, the same defaults used by the no-argument overload below.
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
   * Data is used as both the raw and wrapped data type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val digitalPaymentCancelTransaction: DigitalPaymentCancelTransaction?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], digitalPaymentCancelTransaction?.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors the request object in QUERY_DOCUMENT: each key names a field of
       * the server's request input and points at a variable by name, so posReference takes its
       * value from the variable called reference. The true flag marks the field nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("digitalPaymentCancelTransaction", "digitalPaymentCancelTransaction",
            mapOf<String, Any>(
          "request" to mapOf<String, Any>(
            "posReference" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "reference"
            ),
            "mrpAppVersion" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "mrpAppVersion"
            ),
            "phoneManufacturer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "phoneManufacturer"
            ),
            "phoneModel" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "phoneModel"
            ),
            "phoneOS" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "phoneOS"
            )
          )
        ), true, null)
      )

      /**
       * The field is nullable, so a null digitalPaymentCancelTransaction in the response gives a
       * Data whose property is null, and no nested object is read.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        digitalPaymentCancelTransaction = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          DigitalPaymentCancelTransaction.invoke(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * __typename defaults to the response type name so instances can be built in code without giving
   * it.
   */
  data class DigitalPaymentCancelTransaction(
    val __typename: String = "DigitalPaymentCancelTransactionResponse",
    val statusCode: String?,
    val statusMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], statusCode)
      writer.writeString(RESPONSE_FIELDS[2], statusMessage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("statusCode", "statusCode", null, true, null),
        ResponseField.forString("statusMessage", "statusMessage", null, true, null)
      )

      /**
       * __typename is declared non-null in RESPONSE_FIELDS, so a missing value throws
       * NullPointerException here, while statusCode and statusMessage may both come back null.
       */
      operator fun invoke(reader: ResponseReader): DigitalPaymentCancelTransaction = DigitalPaymentCancelTransaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        statusCode = reader.readString(RESPONSE_FIELDS[1]),
        statusMessage = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<DigitalPaymentCancelTransaction> =
          ResponseFieldMapper { DigitalPaymentCancelTransaction.invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); Apollo can send this identifier in place of the full document
     * text when persisted queries are used.
     */
    const val OPERATION_ID: String =
        "f962365b00ea2a3f1ba87f03dbffb20876d50cf5906720ec0a82d88445dcfcc7"

    /**
     * Minified once when the companion is initialised; trimMargin strips the leading bars, and
     * each ${'$'} produces a literal dollar sign for the GraphQL variable names.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CancelDigitalPayment(${'$'}reference: String!, ${'$'}mrpAppVersion: String!, ${'$'}phoneManufacturer: String!, ${'$'}phoneModel: String!, ${'$'}phoneOS: String!) {
          |  digitalPaymentCancelTransaction(request: {posReference: ${'$'}reference, mrpAppVersion: ${'$'}mrpAppVersion, phoneManufacturer: ${'$'}phoneManufacturer, phoneModel: ${'$'}phoneModel, phoneOS: ${'$'}phoneOS}) {
          |    __typename
          |    statusCode
          |    statusMessage
          |  }
          |}""".trimMargin()
        )

    /**
     * Supplies the operation name CancelDigitalPayment, which must match the name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CancelDigitalPayment"
    }
  }
}
