/*
 * Runs one GraphQL lookup of a digital payment transaction, keyed by a point-of-sale reference
 * plus four device-description strings, and turns the reply into typed Kotlin objects. The five
 * constructor strings become query variables through the private variables object, and
 * composeRequestBody sends them along with QUERY_DOCUMENT. Replies go through every parse overload
 * into SimpleOperationResponseParser, which calls responseFieldMapper to build Data, which in turn
 * builds DigitalPaymentTransactionDetail. Each object reads and writes its fields by index into
 * its own RESPONSE_FIELDS array, so the arrays, marshallers and invoke readers must stay in the
 * same order.
 */
package app.mad.libs.mageplatform.api.payinstore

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equals, hashCode and copy cover only the five constructor strings,
 * so two queries with the same inputs compare equal.
 */
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER")
data class DigitalPaymentDetailQuery(
  val reference: String,
  val mrpAppVersion: String,
  val phoneManufacturer: String,
  val phoneModel: String,
  val phoneOS: String
) : Query<DigitalPaymentDetailQuery.Data, DigitalPaymentDetailQuery.Data, Operation.Variables> {
  /**
   * Returns the constant from the companion object unchanged; nothing here computes it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is built once in the companion object, so every call returns the same
   * string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Hands out the single private object built at construction; it reads the constructor values
   * each time it is asked for them.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data needs no unwrapping here, so the parsed value passes through as is, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * All four parse overloads end here: the ByteString forms wrap their bytes in an okio Buffer,
   * and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writing the ByteString into a fresh Buffer turns it into a BufferedSource, so the bytes take
   * the same parsing path as a stream.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for a persisted query; only the scalar
   * adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same body as the overload above, but with the default adapters, which suit this query because
   * every variable is a plain String.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller turn off the query text or turn on persisted queries;
   * the flags are forwarded unchanged.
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
   * Data(response) passes a ResponseReader, not a DigitalPaymentTransactionDetail, so Kotlin
   * resolves it to the companion's operator invoke, which does the reading.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { response ->
    Data(response)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $-variable names in QUERY_DOCUMENT; the first one is "reference",
    // although the server receives it as posReference inside the request object.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "reference" to reference,
      "mrpAppVersion" to mrpAppVersion,
      "phoneManufacturer" to phoneManufacturer,
      "phoneModel" to phoneModel,
      "phoneOS" to phoneOS
    )

    // Each value is written as a String under the same five names as valueMap; all of them are
    // non-null types, so none is ever written as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("reference", reference)
      writer.writeString("mrpAppVersion", mrpAppVersion)
      writer.writeString("phoneManufacturer", phoneManufacturer)
      writer.writeString("phoneModel", phoneModel)
      writer.writeString("phoneOS", phoneOS)
    }
  }


  /**
   * The top level of the reply holds just one nullable object, which is null when the server
   * returns null for that field.
   */
  data class Data(
    val digitalPaymentTransactionDetail: DigitalPaymentTransactionDetail?
  ) : Operation.Data {
    /**
     * When the detail is null, null is passed to writeObject, so the marshalled output keeps the
     * field with a null value.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], digitalPaymentTransactionDetail?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the request object in the query text, and each entry refers to a
       * variable by name, to be looked up in valueMap. So "posReference" takes its value from the
       * variable "reference". optional = true lets the object be absent or null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.Companion.forObject(
              responseName = "digitalPaymentTransactionDetail",
              fieldName = "digitalPaymentTransactionDetail",
              arguments = mapOf("request" to mapOf("posReference" to mapOf("kind" to "Variable", 
                      "variableName" to "reference"), "mrpAppVersion" to mapOf("kind" to "Variable",
                      "variableName" to "mrpAppVersion"), "phoneManufacturer" to mapOf("kind" to
                      "Variable", "variableName" to "phoneManufacturer"), "phoneModel" to mapOf(
                      "kind" to "Variable", "variableName" to "phoneModel"), "phoneOS" to mapOf("kind"
                      to "Variable", "variableName" to "phoneOS"))),
              optional = true,
              conditions = null
          ))

      /**
       * readObject runs the nested reader only when the object is present; otherwise it yields
       * null and the result is Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            DigitalPaymentTransactionDetail.invoke(reader)
          }
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so the same reading logic can be passed where a
       * mapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Every field except __typename is nullable because its RESPONSE_FIELDS entry is marked
   * optional. The default __typename applies only when an instance is built by hand; invoke always
   * passes the value it reads.
   */
  data class DigitalPaymentTransactionDetail(
    val __typename: String = "DigitalPaymentTransactionDetailResponse",
    val qrCodeType: String?,
    val digitalPaymentId: Int?,
    val divisionId: Int?,
    val storeLocationId: Int?,
    val storeId: Int?,
    val storeCode: String?,
    val tillId: Int?,
    val saleId: Int?,
    val amount: Double?,
    val posReference: String?,
    val statusId: Int?,
    val statusCode: String?,
    val statusDescription: String?,
    val appPaymentStatus: String?,
    val appPaymentReference: String?,
    val appPaymentDate: String?,
    val isCancelled: Boolean?,
    val cancelledDate: String?,
    val isReversed: Boolean?,
    val reversalReference: String?,
    val reversedDate: String?,
    val isFinalised: Boolean?,
    val finalisedDate: String?,
    val posCreateUser: String?,
    val createDate: String?,
    val errorCode: String?,
    val errorMessage: String?
  ) {
    /**
     * Writes the fields in the same index order as RESPONSE_FIELDS, each with the writer method
     * that matches its declared scalar type.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], qrCodeType)
      writer.writeInt(RESPONSE_FIELDS[2], digitalPaymentId)
      writer.writeInt(RESPONSE_FIELDS[3], divisionId)
      writer.writeInt(RESPONSE_FIELDS[4], storeLocationId)
      writer.writeInt(RESPONSE_FIELDS[5], storeId)
      writer.writeString(RESPONSE_FIELDS[6], storeCode)
      writer.writeInt(RESPONSE_FIELDS[7], tillId)
      writer.writeInt(RESPONSE_FIELDS[8], saleId)
      writer.writeDouble(RESPONSE_FIELDS[9], amount)
      writer.writeString(RESPONSE_FIELDS[10], posReference)
      writer.writeInt(RESPONSE_FIELDS[11], statusId)
      writer.writeString(RESPONSE_FIELDS[12], statusCode)
      writer.writeString(RESPONSE_FIELDS[13], statusDescription)
      writer.writeString(RESPONSE_FIELDS[14], appPaymentStatus)
      writer.writeString(RESPONSE_FIELDS[15], appPaymentReference)
      writer.writeString(RESPONSE_FIELDS[16], appPaymentDate)
      writer.writeBoolean(RESPONSE_FIELDS[17], isCancelled)
      writer.writeString(RESPONSE_FIELDS[18], cancelledDate)
      writer.writeBoolean(RESPONSE_FIELDS[19], isReversed)
      writer.writeString(RESPONSE_FIELDS[20], reversalReference)
      writer.writeString(RESPONSE_FIELDS[21], reversedDate)
      writer.writeBoolean(RESPONSE_FIELDS[22], isFinalised)
      writer.writeString(RESPONSE_FIELDS[23], finalisedDate)
      writer.writeString(RESPONSE_FIELDS[24], posCreateUser)
      writer.writeString(RESPONSE_FIELDS[25], createDate)
      writer.writeString(RESPONSE_FIELDS[26], errorCode)
      writer.writeString(RESPONSE_FIELDS[27], errorMessage)
    }

    companion object {
      /**
       * Index positions matter: marshaller and invoke use fixed indexes 0 to 27, so adding or
       * reordering an entry means changing both of them. Only __typename has optional set to
       * false.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("qrCodeType", "qrCodeType", null, true, null),
          ResponseField.forInt("digitalPaymentId", "digitalPaymentId", null, true, null),
          ResponseField.forInt("divisionId", "divisionId", null, true, null),
          ResponseField.forInt("storeLocationId", "storeLocationId", null, true, null),
          ResponseField.forInt("storeId", "storeId", null, true, null),
          ResponseField.forString("storeCode", "storeCode", null, true, null),
          ResponseField.forInt("tillId", "tillId", null, true, null),
          ResponseField.forInt("saleId", "saleId", null, true, null),
          ResponseField.forDouble("amount", "amount", null, true, null),
          ResponseField.forString("posReference", "posReference", null, true, null),
          ResponseField.forInt("statusId", "statusId", null, true, null),
          ResponseField.forString("statusCode", "statusCode", null, true, null),
          ResponseField.forString("statusDescription", "statusDescription", null, true, null),
          ResponseField.forString("appPaymentStatus", "appPaymentStatus", null, true, null),
          ResponseField.forString("appPaymentReference", "appPaymentReference", null, true, null),
          ResponseField.forString("appPaymentDate", "appPaymentDate", null, true, null),
          ResponseField.forBoolean("isCancelled", "isCancelled", null, true, null),
          ResponseField.forString("cancelledDate", "cancelledDate", null, true, null),
          ResponseField.forBoolean("isReversed", "isReversed", null, true, null),
          ResponseField.forString("reversalReference", "reversalReference", null, true, null),
          ResponseField.forString("reversedDate", "reversedDate", null, true, null),
          ResponseField.forBoolean("isFinalised", "isFinalised", null, true, null),
          ResponseField.forString("finalisedDate", "finalisedDate", null, true, null),
          ResponseField.forString("posCreateUser", "posCreateUser", null, true, null),
          ResponseField.forString("createDate", "createDate", null, true, null),
          ResponseField.forString("errorCode", "errorCode", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null)
          )

      /**
       * Reads each field by its RESPONSE_FIELDS entry, then builds the object. For example, a
       * reply whose amount is null gives amount = null, while a missing __typename makes the !!
       * below throw NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): DigitalPaymentTransactionDetail {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val qrCodeType = reader.readString(RESPONSE_FIELDS[1])
        val digitalPaymentId = reader.readInt(RESPONSE_FIELDS[2])
        val divisionId = reader.readInt(RESPONSE_FIELDS[3])
        val storeLocationId = reader.readInt(RESPONSE_FIELDS[4])
        val storeId = reader.readInt(RESPONSE_FIELDS[5])
        val storeCode = reader.readString(RESPONSE_FIELDS[6])
        val tillId = reader.readInt(RESPONSE_FIELDS[7])
        val saleId = reader.readInt(RESPONSE_FIELDS[8])
        val amount = reader.readDouble(RESPONSE_FIELDS[9])
        val posReference = reader.readString(RESPONSE_FIELDS[10])
        val statusId = reader.readInt(RESPONSE_FIELDS[11])
        val statusCode = reader.readString(RESPONSE_FIELDS[12])
        val statusDescription = reader.readString(RESPONSE_FIELDS[13])
        val appPaymentStatus = reader.readString(RESPONSE_FIELDS[14])
        val appPaymentReference = reader.readString(RESPONSE_FIELDS[15])
        val appPaymentDate = reader.readString(RESPONSE_FIELDS[16])
        val isCancelled = reader.readBoolean(RESPONSE_FIELDS[17])
        val cancelledDate = reader.readString(RESPONSE_FIELDS[18])
        val isReversed = reader.readBoolean(RESPONSE_FIELDS[19])
        val reversalReference = reader.readString(RESPONSE_FIELDS[20])
        val reversedDate = reader.readString(RESPONSE_FIELDS[21])
        val isFinalised = reader.readBoolean(RESPONSE_FIELDS[22])
        val finalisedDate = reader.readString(RESPONSE_FIELDS[23])
        val posCreateUser = reader.readString(RESPONSE_FIELDS[24])
        val createDate = reader.readString(RESPONSE_FIELDS[25])
        val errorCode = reader.readString(RESPONSE_FIELDS[26])
        val errorMessage = reader.readString(RESPONSE_FIELDS[27])
        return DigitalPaymentTransactionDetail(
          __typename = __typename!!,
          qrCodeType = qrCodeType,
          digitalPaymentId = digitalPaymentId,
          divisionId = divisionId,
          storeLocationId = storeLocationId,
          storeId = storeId,
          storeCode = storeCode,
          tillId = tillId,
          saleId = saleId,
          amount = amount,
          posReference = posReference,
          statusId = statusId,
          statusCode = statusCode,
          statusDescription = statusDescription,
          appPaymentStatus = appPaymentStatus,
          appPaymentReference = appPaymentReference,
          appPaymentDate = appPaymentDate,
          isCancelled = isCancelled,
          cancelledDate = cancelledDate,
          isReversed = isReversed,
          reversalReference = reversalReference,
          reversedDate = reversedDate,
          isFinalised = isFinalised,
          finalisedDate = finalisedDate,
          posCreateUser = posCreateUser,
          createDate = createDate,
          errorCode = errorCode,
          errorMessage = errorMessage
        )
      }

      /**
       * Same wrapping as Data.Mapper, for reading this object on its own.
       */
      fun Mapper(): ResponseFieldMapper<DigitalPaymentTransactionDetail> = ResponseFieldMapper {
          reader ->
        invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId().
     */
    const val OPERATION_ID: String =
        "621c5a79636e71c465e604c2c717ba6b833bc0e88b781e1849c52d669d3757ca"

    /**
     * ${'$'} yields a literal dollar sign inside a Kotlin string template, so the text holds
     * GraphQL variables such as $reference. The selected fields follow the order of
     * RESPONSE_FIELDS, and minify compacts the text once when the class loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query DigitalPaymentDetail(${'$'}reference: String!, ${'$'}mrpAppVersion: String!, ${'$'}phoneManufacturer: String!, ${'$'}phoneModel: String!, ${'$'}phoneOS: String!) {\n  digitalPaymentTransactionDetail(request: {posReference: ${'$'}reference, mrpAppVersion: ${'$'}mrpAppVersion, phoneManufacturer: ${'$'}phoneManufacturer, phoneModel: ${'$'}phoneModel, phoneOS: ${'$'}phoneOS}) {\n    __typename\n    qrCodeType\n    digitalPaymentId\n    divisionId\n    storeLocationId\n    storeId\n    storeCode\n    tillId\n    saleId\n    amount\n    posReference\n    statusId\n    statusCode\n    statusDescription\n    appPaymentStatus\n    appPaymentReference\n    appPaymentDate\n    isCancelled\n    cancelledDate\n    isReversed\n    reversalReference\n    reversedDate\n    isFinalised\n    finalisedDate\n    posCreateUser\n    createDate\n    errorCode\n    errorMessage\n  }\n}"
        )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DigitalPaymentDetail"
    }
  }
}
