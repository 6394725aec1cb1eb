/*
 * Defines the GraphQL mutation named SendPOSQRCode for the Apollo client: it sends ten string
 * variables and reads back a nullable digitalPaymentSendQRCode object with its __typename and
 * sessionId. Constructor values reach the request body through the private variables object, which
 * both lists them in a map and writes them as JSON. The Input-wrapped ones are left out of both
 * while absent. Responses go through SimpleOperationResponseParser, which calls Data's Mapper,
 * which in turn calls DigitalPaymentSendQRCode's invoke. The query text, the variable writers and
 * the argument map in Data's RESPONSE_FIELDS name the same ten variables and must change together.
 */
package app.mad.libs.mageplatform.api.payinstore

import com.apollographql.apollo.api.Input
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
 * Six fields are required non-null strings, and four are Input values that default to absent. An
 * absent Input is not sent at all. An Input that is defined but holds null is sent as an explicit
 * null, because valueMap and marshaller only check defined before writing value.
 */
data class SendPOSQRCodeMutation(
  val magentoId: String,
  val customerName: String,
  val customerSurname: Input<String> = Input.absent(),
  val customerMobile: Input<String> = Input.absent(),
  val customerEmailAddress: Input<String> = Input.absent(),
  val accountNumber: Input<String> = Input.absent(),
  val divisionId: String,
  val storeCode: String,
  val tillId: String,
  val sessionId: String
) : Mutation<SendPOSQRCodeMutation.Data, SendPOSQRCodeMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are both Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Companion.Mapper()

  /**
   * The other three parse overloads end up here, so every response is parsed with this operation's
   * mapper and the given scalar adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,this,scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so they can be read as a BufferedSource by the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next one always inline the full query text and never use automatic
   * persisted queries. Only the three-argument overload can turn those on.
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
   * Returns the fixed hash constant from the companion, which is the operation's identifier when
   * persisted queries are enabled.
   */
  override fun operationId(): String = OPERATION_ID

  data class Data(
    val digitalPaymentSendQRCode: DigitalPaymentSendQRCode?
  ) : Operation.Data {
    /**
     * A null digitalPaymentSendQRCode is written as a null object rather than being skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], digitalPaymentSendQRCode?.marshaller())
    }

    companion object {
      /**
       * Each request argument is a Variable reference, so cache keys for this field are resolved
       * from the operation's variable values. The true flag marks the field as nullable in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "digitalPaymentSendQRCode",
              "digitalPaymentSendQRCode",
              mapOf<String, Any>("request" to mapOf<String, Any>(
              "magentoId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "magentoId"
              ),
              "customerName" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerName"
              ),
              "customerSurname" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerSurname"
              ),
              "customerMobile" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerMobile"
              ),
              "customerEmailAddress" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerEmailAddress"
              ),
              "accountNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountNumber"
              ),
              "divisionId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "divisionId"
              ),
              "storeCode" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "storeCode"
              ),
              "tillId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "tillId"
              ),
              "sessionId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "sessionId"
              )
            )),
              true,
              null
          )
      )

      /**
       * Reads the single field; when it is not null, the nested reader is handed to
       * DigitalPaymentSendQRCode's invoke operator to build the child object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val digitalPaymentSendQRCode = readObject<DigitalPaymentSendQRCode>(RESPONSE_FIELDS[0]) { reader1 ->
          DigitalPaymentSendQRCode(reader1)
        }
        Data(
            digitalPaymentSendQRCode = digitalPaymentSendQRCode
        )
      }

      /**
       * Returned by responseFieldMapper, so this is where parsing of a response's data enters the
       * generated types.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default matches the server type name, so objects built in code without it still
   * marshal a non-null value.
   */
  data class DigitalPaymentSendQRCode(
    val __typename: String = "DigitalPaymentSendQRCodeResponse",
    val sessionId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], sessionId)
    }

    companion object {
      /**
       * __typename is declared non-optional (false) and sessionId optional (true), which matches
       * the nullability of the constructor properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              "__typename",
              "__typename",
              null,
              false,
              null
          ),
          ResponseField.forString(
              "sessionId",
              "sessionId",
              null,
              true,
              null
          )
      )

      operator fun invoke(reader: ResponseReader): DigitalPaymentSendQRCode = reader.run {
        // The non-null assertion throws a NullPointerException if a response lacks __typename,
        // which the field above declares as required.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val sessionId = readString(RESPONSE_FIELDS[1])
        DigitalPaymentSendQRCode(
            __typename = __typename,
            sessionId = sessionId
        )
      }

      fun Mapper(): ResponseFieldMapper<DigitalPaymentSendQRCode> = ResponseFieldMapper{ responseReader ->
        DigitalPaymentSendQRCode.invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "1f16c0a45ead13007a7d64e9c6164b6127f49d00d3e7b3e711ed6ffc825ac1d3"

    /**
     * Minified once, when the companion is initialised. The ${'$'} form puts a literal dollar sign
     * into the string so Kotlin does not treat $magentoId and the rest as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation SendPOSQRCode(${'$'}magentoId: String!, ${'$'}customerName: String!, ${'$'}customerSurname: String, ${'$'}customerMobile: String, ${'$'}customerEmailAddress: String, ${'$'}accountNumber: String, ${'$'}divisionId: String!, ${'$'}storeCode: String!, ${'$'}tillId: String!, ${'$'}sessionId: String!) {\n"
            + "  digitalPaymentSendQRCode(request: {magentoId: ${'$'}magentoId, customerName: ${'$'}customerName, customerSurname: ${'$'}customerSurname, customerMobile: ${'$'}customerMobile, customerEmailAddress: ${'$'}customerEmailAddress, accountNumber: ${'$'}accountNumber, divisionId: ${'$'}divisionId, storeCode: ${'$'}storeCode, tillId: ${'$'}tillId, sessionId: ${'$'}sessionId}) {\n"
            + "    __typename\n"
            + "    sessionId\n"
            + "  }\n"
            + "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SendPOSQRCode"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, if all four Input fields are absent, the map has six keys. If customerMobile is
    // Input.optional(null), the map has seven keys and customerMobile maps to null.
    override fun valueMap(): Map<String, Any?> =
      mutableMapOf<String, Any?>().apply {
        put("magentoId", magentoId)
        put("customerName", customerName)
        if (customerSurname.defined) {
          put("customerSurname", customerSurname.value)
        }
        if (customerMobile.defined) {
          put("customerMobile", customerMobile.value)
        }
        if (customerEmailAddress.defined) {
          put("customerEmailAddress", customerEmailAddress.value)
        }
        if (accountNumber.defined) {
          put("accountNumber", accountNumber.value)
        }
        put("divisionId", divisionId)
        put("storeCode", storeCode)
        put("tillId", tillId)
        put("sessionId", sessionId)
      }

    // Mirrors valueMap in the same key order and with the same defined checks. Adding a variable
    // means updating both methods, the query text and the RESPONSE_FIELDS argument map.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("magentoId", magentoId)
      writer.writeString("customerName", customerName)
      if (customerSurname.defined) {
        writer.writeString("customerSurname", customerSurname.value)
      }
      if (customerMobile.defined) {
        writer.writeString("customerMobile", customerMobile.value)
      }
      if (customerEmailAddress.defined) {
        writer.writeString("customerEmailAddress", customerEmailAddress.value)
      }
      if (accountNumber.defined) {
        writer.writeString("accountNumber", accountNumber.value)
      }
      writer.writeString("divisionId", divisionId)
      writer.writeString("storeCode", storeCode)
      writer.writeString("tillId", tillId)
      writer.writeString("sessionId", sessionId)
    }
  }
}
