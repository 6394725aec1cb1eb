package app.mad.libs.mageplatform.api.payinstore

import app.mad.libs.mageplatform.api.type.DigitalPaymentType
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
 * Sends one digital payment request as a GraphQL mutation. Every constructor value is a required
 * variable: each is declared non-null (String!, Float! or DigitalPaymentType!) in QUERY_DOCUMENT,
 * and Kotlin's non-null types keep nulls out before sending.
 */
class ProcessDigitalPaymentMutation(
  val posReference: String,
  val mid: String,
  val amount: Double,
  val currencyCode: String,
  val merchantReferenceCode: String,
  val clientReferenceCode: String,
  val clientApplication: String,
  val clientApplicationVersion: String,
  val subscriptionId: String,
  val mrpAppVersion: String,
  val phoneManufacturer: String,
  val phoneModel: String,
  val phoneOS: String,
  val paymentType: DigitalPaymentType
) : Mutation<ProcessDigitalPaymentMutation.Data, ProcessDigitalPaymentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys here must match the $-variable names in QUERY_DOCUMENT exactly. A renamed key leaves
    // that variable unbound, and the server rejects the request. paymentType goes in as the enum
    // object, not as its rawValue.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["posReference"] = posReference
      result["mid"] = mid
      result["amount"] = amount
      result["currencyCode"] = currencyCode
      result["merchantReferenceCode"] = merchantReferenceCode
      result["clientReferenceCode"] = clientReferenceCode
      result["clientApplication"] = clientApplication
      result["clientApplicationVersion"] = clientApplicationVersion
      result["subscriptionId"] = subscriptionId
      result["mrpAppVersion"] = mrpAppVersion
      result["phoneManufacturer"] = phoneManufacturer
      result["phoneModel"] = phoneModel
      result["phoneOS"] = phoneOS
      result["paymentType"] = paymentType
      return result
    }

    // Writes the same fourteen variables as valueMap(), with typed writers. Change both together
    // when a variable is added or renamed.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          writer.writeString("posReference", posReference)
          writer.writeString("mid", mid)
          // amount travels as a GraphQL Float. For example, 12.5 is written as 12.5, with no
          // rounding or scaling to minor units.
          writer.writeDouble("amount", amount)
          writer.writeString("currencyCode", currencyCode)
          writer.writeString("merchantReferenceCode", merchantReferenceCode)
          writer.writeString("clientReferenceCode", clientReferenceCode)
          writer.writeString("clientApplication", clientApplication)
          writer.writeString("clientApplicationVersion", clientApplicationVersion)
          writer.writeString("subscriptionId", subscriptionId)
          writer.writeString("mrpAppVersion", mrpAppVersion)
          writer.writeString("phoneManufacturer", phoneManufacturer)
          writer.writeString("phoneModel", phoneModel)
          writer.writeString("phoneOS", phoneOS)
          // Enums go over the wire as their rawValue string, which must match a value of the
          // server's DigitalPaymentType.
          writer.writeString("paymentType", paymentType.rawValue)
        }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so a ByteString takes the same parsing path as a
   * stream.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never an automatic persisted-query hash, so the server
   * does not need to know OPERATION_ID in advance.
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
   * Only this overload lets the caller choose persisted-query behaviour and whether the document
   * is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Data is both the operation's data type and its wrapped type, so wrapping returns the same
   * instance.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val digitalPaymentProcessPayment: DigitalPaymentProcessPayment?
  ) : Operation.Data {
    /**
     * A null digitalPaymentProcessPayment is written as a null object, which matches the nullable
     * (true) flag on its ResponseField.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], digitalPaymentProcessPayment?.marshaller())
    }

    companion object {
      /**
       * Each argument entry of kind "Variable" points at a variable by name. These names must
       * match valueMap() keys and the $-names in QUERY_DOCUMENT, or cached and marshalled
       * responses will not line up with the request.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "digitalPaymentProcessPayment",
            "digitalPaymentProcessPayment",
            mapOf<String, Any>("request" to mapOf<String, Any>("posReference" to mapOf<String, Any>("kind" to "Variable", "variableName" to "posReference"), "paymentType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "paymentType"), "mid" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mid"), "amount" to mapOf<String, Any>("kind" to "Variable", "variableName" to "amount"), "currencyCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "currencyCode"), "merchantReferenceCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "merchantReferenceCode"), "clientReferenceCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "clientReferenceCode"), "clientApplication" to mapOf<String, Any>("kind" to "Variable", "variableName" to "clientApplication"), "clientApplicationVersion" to mapOf<String, Any>("kind" to "Variable", "variableName" to "clientApplicationVersion"), "subscriptionId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "subscriptionId"), "mrpAppVersion" to mapOf<String, Any>("kind" to "Variable", "variableName" to "mrpAppVersion"), "phoneManufacturer" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneManufacturer"), "phoneModel" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneModel"), "phoneOS" to mapOf<String, Any>("kind" to "Variable", "variableName" to "phoneOS"))),
            true,
            null
        )
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          digitalPaymentProcessPayment = reader.readObject<DigitalPaymentProcessPayment>(RESPONSE_FIELDS[0])
          { reader ->
          DigitalPaymentProcessPayment(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to the server type name, so instances built in code match what the server
   * returns.
   */
  data class DigitalPaymentProcessPayment(
    val __typename: String = "DigitalPaymentProcessPaymentResponse",
    val isPaymentProcessed: Boolean,
    val requestId: String?,
    val decision: String?,
    val reasonCode: String?,
    val receiptNumber: String?,
    val paymentNetworkTXId: String?,
    val authorizationXID: String?,
    val reconciliationReferenceNumber: String?,
    val requestToken: String?,
    val missingField: List<String>,
    val merchantReferenceCode: String?,
    val amount: Double,
    val reconciliationId: String?,
    val invalidField: List<String>,
    val clientReferenceCode: String?,
    val posReferenceCode: String?,
    val statusCode: String,
    val statusMessage: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isPaymentProcessed)
      writer.writeString(RESPONSE_FIELDS[2], requestId)
      writer.writeString(RESPONSE_FIELDS[3], decision)
      writer.writeString(RESPONSE_FIELDS[4], reasonCode)
      writer.writeString(RESPONSE_FIELDS[5], receiptNumber)
      writer.writeString(RESPONSE_FIELDS[6], paymentNetworkTXId)
      writer.writeString(RESPONSE_FIELDS[7], authorizationXID)
      writer.writeString(RESPONSE_FIELDS[8], reconciliationReferenceNumber)
      writer.writeString(RESPONSE_FIELDS[9], requestToken)
      // missingField is non-null here. The null-safe forEach only guards the writer's nullable
      // callback parameter, and an empty list is written as an empty list.
      writer.writeList(RESPONSE_FIELDS[10], missingField) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeString(RESPONSE_FIELDS[11], merchantReferenceCode)
      writer.writeDouble(RESPONSE_FIELDS[12], amount)
      writer.writeString(RESPONSE_FIELDS[13], reconciliationId)
      writer.writeList(RESPONSE_FIELDS[14], invalidField) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeString(RESPONSE_FIELDS[15], clientReferenceCode)
      writer.writeString(RESPONSE_FIELDS[16], posReferenceCode)
      writer.writeString(RESPONSE_FIELDS[17], statusCode)
      writer.writeString(RESPONSE_FIELDS[18], statusMessage)
    }

    companion object {
      /**
       * Fields are looked up by position in both marshaller() and invoke(). Adding or reordering
       * an entry shifts every later index, so all three lists must change together. The fourth
       * argument (nullable) must agree with the Kotlin property's nullability.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPaymentProcessed", "isPaymentProcessed", null, false, null),
          ResponseField.forString("requestId", "requestId", null, true, null),
          ResponseField.forString("decision", "decision", null, true, null),
          ResponseField.forString("reasonCode", "reasonCode", null, true, null),
          ResponseField.forString("receiptNumber", "receiptNumber", null, true, null),
          ResponseField.forString("paymentNetworkTXId", "paymentNetworkTXId", null, true, null),
          ResponseField.forString("authorizationXID", "authorizationXID", null, true, null),
          ResponseField.forString("reconciliationReferenceNumber", "reconciliationReferenceNumber", null, true, null),
          ResponseField.forString("requestToken", "requestToken", null, true, null),
          ResponseField.forList("missingField", "missingField", null, false, null),
          ResponseField.forString("merchantReferenceCode", "merchantReferenceCode", null, true, null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("reconciliationId", "reconciliationId", null, true, null),
          ResponseField.forList("invalidField", "invalidField", null, false, null),
          ResponseField.forString("clientReferenceCode", "clientReferenceCode", null, true, null),
          ResponseField.forString("posReferenceCode", "posReferenceCode", null, true, null),
          ResponseField.forString("statusCode", "statusCode", null, false, null),
          ResponseField.forString("statusMessage", "statusMessage", null, true, null)
      )

      /**
       * Fields declared non-null (__typename, isPaymentProcessed, missingField and its items,
       * amount, invalidField and its items, statusCode) are unwrapped with !!. A null from the
       * server for any of them throws NullPointerException during parsing instead of yielding a
       * partial object. Nullable fields pass null through unchanged.
       */
      operator fun invoke(reader: ResponseReader): DigitalPaymentProcessPayment = DigitalPaymentProcessPayment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPaymentProcessed = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          requestId = reader.readString(RESPONSE_FIELDS[2]),
          decision = reader.readString(RESPONSE_FIELDS[3]),
          reasonCode = reader.readString(RESPONSE_FIELDS[4]),
          receiptNumber = reader.readString(RESPONSE_FIELDS[5]),
          paymentNetworkTXId = reader.readString(RESPONSE_FIELDS[6]),
          authorizationXID = reader.readString(RESPONSE_FIELDS[7]),
          reconciliationReferenceNumber = reader.readString(RESPONSE_FIELDS[8]),
          requestToken = reader.readString(RESPONSE_FIELDS[9]),
          missingField = reader.readList<String>(RESPONSE_FIELDS[10]) { reader -> reader.readString() }!!.map { it!! },
          merchantReferenceCode = reader.readString(RESPONSE_FIELDS[11]),
          amount = reader.readDouble(RESPONSE_FIELDS[12])!!,
          reconciliationId = reader.readString(RESPONSE_FIELDS[13]),
          invalidField = reader.readList<String>(RESPONSE_FIELDS[14]) { reader -> reader.readString() }!!.map { it!! },
          clientReferenceCode = reader.readString(RESPONSE_FIELDS[15]),
          posReferenceCode = reader.readString(RESPONSE_FIELDS[16]),
          statusCode = reader.readString(RESPONSE_FIELDS[17])!!,
          statusMessage = reader.readString(RESPONSE_FIELDS[18])
      )

      fun Mapper(): ResponseFieldMapper<DigitalPaymentProcessPayment> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9ff790a7450550025daf280307f130e6449cdbf9eeb316d5ef46147a493e764b"

    /**
     * The \$ escapes keep Kotlin from treating GraphQL variables as string templates. Minifying
     * strips whitespace, so only the text sent changes and the meaning stays the same. The
     * selection set must stay in step with RESPONSE_FIELDS in DigitalPaymentProcessPayment.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation ProcessDigitalPayment(\$posReference: String!, \$mid: String!, \$amount: Float!, \$currencyCode: String!, \$merchantReferenceCode: String!, \$clientReferenceCode: String!, \$clientApplication: String!, \$clientApplicationVersion: String!, \$subscriptionId: String!, \$mrpAppVersion: String!, \$phoneManufacturer: String!, \$phoneModel: String!, \$phoneOS: String!, \$paymentType: DigitalPaymentType!) {\n"
          + "  digitalPaymentProcessPayment(request: {posReference: \$posReference, paymentType: \$paymentType, mid: \$mid, amount: \$amount, currencyCode: \$currencyCode, merchantReferenceCode: \$merchantReferenceCode, clientReferenceCode: \$clientReferenceCode, clientApplication: \$clientApplication, clientApplicationVersion: \$clientApplicationVersion, subscriptionId: \$subscriptionId, mrpAppVersion: \$mrpAppVersion, phoneManufacturer: \$phoneManufacturer, phoneModel: \$phoneModel, phoneOS: \$phoneOS}) {\n"
          + "    __typename\n"
          + "    isPaymentProcessed\n"
          + "    requestId\n"
          + "    decision\n"
          + "    reasonCode\n"
          + "    receiptNumber\n"
          + "    paymentNetworkTXId\n"
          + "    authorizationXID\n"
          + "    reconciliationReferenceNumber\n"
          + "    requestToken\n"
          + "    missingField\n"
          + "    merchantReferenceCode\n"
          + "    amount\n"
          + "    reconciliationId\n"
          + "    invalidField\n"
          + "    clientReferenceCode\n"
          + "    posReferenceCode\n"
          + "    statusCode\n"
          + "    statusMessage\n"
          + "  }\n"
          + "}"
    )

    /**
     * Must equal the operation name declared after "mutation" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ProcessDigitalPayment"
    }
  }
}
