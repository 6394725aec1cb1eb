/*
 * Builds and reads a GraphQL mutation that buys insurance on a credit account. The constructor
 * holds the request inputs, and the variables object turns them into both a key map and a
 * field-by-field writer for the request body. The composeRequestBody overloads pack the query
 * text, operation name and variables into bytes through OperationRequestBodyComposer. Going the
 * other way, parse hands response bytes to SimpleOperationResponseParser, which builds Data
 * through responseFieldMapper, and Data then reads the nested CreditAccountPurchaseInsurance
 * object. Each RESPONSE_FIELDS array is shared by reading and writing, so its order fixes the
 * indices both sides use.
 */
package app.mad.libs.mageplatform.api.money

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
import java.util.LinkedHashMap
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * identityNumber and insurancePlan are plain Strings because the query declares them String!,
 * while the other four are Input wrappers so that an absent value can be told apart from a defined
 * one; a defined Input whose value is null is still sent, as a null.
 */
data class CreditAccountPurchaseInsuranceMutation(
  val customerName: Input<String?> = Input.absent(),
  val identityNumber: String,
  val mobileNumber: Input<String?> = Input.absent(),
  val emailAddress: Input<String?> = Input.absent(),
  val insurancePlan: String,
  val insuranceOption: Input<String?> = Input.absent()
) : Mutation<CreditAccountPurchaseInsuranceMutation.Data, CreditAccountPurchaseInsuranceMutation.Data, Operation.Variables> {
  // Optional inputs are only sent when they have been defined
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The LinkedHashMap keeps keys in insertion order; with only the required fields given, the
    // map holds just identityNumber and insurancePlan.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      if (customerName.defined) {
        put("customerName", customerName.value)
      }
      put("identityNumber", identityNumber)
      if (mobileNumber.defined) {
        put("mobileNumber", mobileNumber.value)
      }
      if (emailAddress.defined) {
        put("emailAddress", emailAddress.value)
      }
      put("insurancePlan", insurancePlan)
      if (insuranceOption.defined) {
        put("insuranceOption", insuranceOption.value)
      }
    }

    // This mirrors the defined checks in valueMap field for field, so a field added to or dropped
    // from one must be changed in the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (customerName.defined) {
        writer.writeString("customerName", customerName.value)
      }
      writer.writeString("identityNumber", identityNumber)
      if (mobileNumber.defined) {
        writer.writeString("mobileNumber", mobileNumber.value)
      }
      if (emailAddress.defined) {
        writer.writeString("emailAddress", emailAddress.value)
      }
      writer.writeString("insurancePlan", insurancePlan)
      if (insuranceOption.defined) {
        writer.writeString("insuranceOption", insuranceOption.value)
      }
    }
  }

  /**
   * Returns the minified text built once in the companion, not the indented source.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each reader goes straight to the invoke operator of Data, which starts at the single top-level
   * field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * The scalarTypeAdapters are passed through to the parser for any custom scalar types.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets byte input share the stream parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * DEFAULT adapters suffice here, since the query uses only built-in String and Boolean types.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the query document is included, so the server gets the full
   * query text.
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
   * Here the caller picks both flags; when the text is left out, the operationId below is what
   * names the query.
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

  /**
   * Returns the fixed identifier string from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * No wrapping is needed, since the operation's data and wrapped data are the same Data class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The result is nullable because its response field is marked optional, so a null field yields
   * null here rather than an error.
   */
  data class Data(
    val creditAccountPurchaseInsurance: CreditAccountPurchaseInsurance?
  ) : Operation.Data {
    /**
     * Writes the nested object, or null, under the single top-level field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0],
          creditAccountPurchaseInsurance?.marshaller())
    }

    companion object {
      /**
       * The arguments mirror the query's request input: each key points to the variable of the
       * same name, except requestType, which is the fixed literal PURCHASE and cannot be set by
       * callers.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          responseName = "creditAccountPurchaseInsurance",
          fieldName = "creditAccountPurchaseInsurance",
          arguments = mapOf(
          "request" to mapOf(
          "customerName" to mapOf(
          "kind" to "Variable",
          "variableName" to "customerName"
      ),
          "identityNumber" to mapOf(
          "kind" to "Variable",
          "variableName" to "identityNumber"
      ),
          "mobileNumber" to mapOf(
          "kind" to "Variable",
          "variableName" to "mobileNumber"
      ),
          "emailAddress" to mapOf(
          "kind" to "Variable",
          "variableName" to "emailAddress"
      ),
          "insurancePlan" to mapOf(
          "kind" to "Variable",
          "variableName" to "insurancePlan"
      ),
          "insuranceOption" to mapOf(
          "kind" to "Variable",
          "variableName" to "insuranceOption"
      ),
          "requestType" to "PURCHASE"
      )
      ),
          optional = true,
          conditions = null
      )
      )

      /**
       * For a null field the nested lambda is not used and creditAccountPurchaseInsurance comes
       * out null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          creditAccountPurchaseInsurance = reader.readObject<CreditAccountPurchaseInsurance>(RESPONSE_FIELDS[0]) { reader ->
            CreditAccountPurchaseInsurance(reader)
          }
      )

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper rather than the
       * operator.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * __typename defaults to the response type name; result and statusCode are required, while
   * statusMessage and uiMessage may be null.
   */
  data class CreditAccountPurchaseInsurance(
    val __typename: String = "CreditAccountPurchaseInsuranceResponse",
    val result: Boolean,
    val statusCode: String,
    val statusMessage: String?,
    val uiMessage: String?
  ) {
    /**
     * Writes in RESPONSE_FIELDS order; index 1 must stay the Boolean field, since writeBoolean is
     * used for it.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], result)
      writer.writeString(RESPONSE_FIELDS[2], statusCode)
      writer.writeString(RESPONSE_FIELDS[3], statusMessage)
      writer.writeString(RESPONSE_FIELDS[4], uiMessage)
    }

    companion object {
      /**
       * marshaller and invoke rely on this order: 0 __typename, 1 result, 2 statusCode, 3
       * statusMessage, 4 uiMessage.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forBoolean(
          responseName = "result",
          fieldName = "result",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forString(
          responseName = "statusCode",
          fieldName = "statusCode",
          arguments = null,
          optional = false,
          conditions = null
      ),
          ResponseField.forString(
          responseName = "statusMessage",
          fieldName = "statusMessage",
          arguments = null,
          optional = true,
          conditions = null
      ),
          ResponseField.forString(
          responseName = "uiMessage",
          fieldName = "uiMessage",
          arguments = null,
          optional = true,
          conditions = null
      )
      )

      /**
       * The !! on the first three fields throws NullPointerException if the server sends null for
       * a required field, while statusMessage and uiMessage pass through as null.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountPurchaseInsurance =
          CreditAccountPurchaseInsurance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          result = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          statusCode = reader.readString(RESPONSE_FIELDS[2])!!,
          statusMessage = reader.readString(RESPONSE_FIELDS[3]),
          uiMessage = reader.readString(RESPONSE_FIELDS[4])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<CreditAccountPurchaseInsurance> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "2b63a83d5f37da5c8416d7037be70214ed8505fb748093d2ff53f026d8c59f68"

    /**
     * Each ${'$'} inserts a literal dollar sign for a GraphQL variable, trimMargin strips
     * everything up to each bar, and the minifier then collapses the whitespace once, when the
     * companion loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation CreditAccountPurchaseInsurance(${'$'}customerName: String, ${'$'}identityNumber: String!, ${'$'}mobileNumber: String, ${'$'}emailAddress: String, ${'$'}insurancePlan: String!, ${'$'}insuranceOption: String) {
        |  creditAccountPurchaseInsurance(request: {customerName: ${'$'}customerName, identityNumber: ${'$'}identityNumber, mobileNumber: ${'$'}mobileNumber, emailAddress: ${'$'}emailAddress, insurancePlan: ${'$'}insurancePlan, insuranceOption: ${'$'}insuranceOption, requestType: PURCHASE}) {
        |    __typename
        |    result
        |    statusCode
        |    statusMessage
        |    uiMessage
        |  }
        |}
      """.trimMargin()
      )

    /**
     * This name matches the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreditAccountPurchaseInsurance"
    }
  }
}
