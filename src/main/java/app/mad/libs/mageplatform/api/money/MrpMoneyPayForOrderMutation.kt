/*
 * Builds and reads an Apollo GraphQL mutation that sends an order id and a decimal total to
 * request a credit-account payment with isAuthorization fixed to true. The request travels from
 * the constructor values through the variables object, whose marshaller writes them into the body
 * that composeRequestBody produces along with QUERY_DOCUMENT. The reply travels back through
 * SimpleOperationResponseParser, which uses responseFieldMapper to reach Data.invoke, and that in
 * turn reads the single nested payment object. Each marshaller writes fields in the same index
 * order its RESPONSE_FIELDS array defines, so the arrays and the read and write code must be
 * edited together.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.CustomType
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
 * orderTotal is typed Any but is written through the CustomType.DECIMAL adapter, so it must be a
 * value that the adapter in the ScalarTypeAdapters in use can encode.
 */
data class MrpMoneyPayForOrderMutation(
  val orderId: String,
  val orderTotal: Any
) : Mutation<MrpMoneyPayForOrderMutation.Data, MrpMoneyPayForOrderMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
         // The map keys must match the $orderId and $orderTotal names in QUERY_DOCUMENT and the
         // variableName entries in Data.RESPONSE_FIELDS, because those entries are resolved
         // against this map.
         override fun valueMap(): Map<String, Any?> {
           val result = mutableMapOf<String, Any?>()
               result["orderId"] = orderId
               result["orderTotal"] = orderTotal
               return result
        }

        override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller { writer ->
              writer.writeString("orderId", orderId)
              // writeCustom converts the value with the adapter registered for CustomType.DECIMAL
              // in the ScalarTypeAdapters passed to the body composer.
              writer.writeCustom("orderTotal", CustomType.DECIMAL, orderTotal)
          }
        }
    }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The parser reads the JSON response and hands the data object to the mapper from
   * responseFieldMapper, so each overload below ends here.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a new okio Buffer, so they can be read as a BufferedSource by the
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full document
   * text and not only the operation id.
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
  /**
   * Setting autoPersistQueries true and withQueryDocument false makes the body rely on
   * OPERATION_ID for the server to find the document.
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
   * The id is sent for persisted-query requests and names this exact document, so any edit to
   * QUERY_DOCUMENT needs a matching new id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the parsed type and the wrapped type, so it is returned unchanged, including
   * null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The field is null when the server returns null for the mutation field, which RESPONSE_FIELDS
   * marks as optional.
   */
  data class Data(
    val creditAccountAuthenticateProcessAccountPayment: CreditAccountAuthenticateProcessAccountPayment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeObject(RESPONSE_FIELDS[0], creditAccountAuthenticateProcessAccountPayment?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the query: Variable entries name keys in valueMap, and
       * isAuthorization is the literal string "true".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "creditAccountAuthenticateProcessAccountPayment", 
              "creditAccountAuthenticateProcessAccountPayment", 
              mapOf<String, Any>("request" to mapOf<String, Any>("orderTotal" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderTotal"), "orderId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "orderId"), "isAuthorization" to "true")), 
              true, 
              null
          )
          )

      /**
       * readObject calls the lambda only for a non-null JSON object, so a null field stays null
       * without building the nested type.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val creditAccountAuthenticateProcessAccountPayment = reader.readObject<CreditAccountAuthenticateProcessAccountPayment>(
            RESPONSE_FIELDS[0]
            ) { reader ->
              CreditAccountAuthenticateProcessAccountPayment(reader)
            }

          return Data(creditAccountAuthenticateProcessAccountPayment)
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it)
        }
    }
  }

  /**
   * The default __typename is used only when the class is built by hand, because invoke always
   * passes the value it reads.
   */
  data class CreditAccountAuthenticateProcessAccountPayment(
    val __typename: String = "AuthenticateProcessCreditAccountPaymentResponse",
    val statusCode: String,
    val statusMessage: String?,
    val uiMessage: String?,
    val authNumber: String?,
    val accountNumber: String?,
    val division: String?,
    val facility: String?,
    val currentBalance: Double?,
    val staffDiscount: String?
  ) {
    /**
     * Indices 0 to 9 must follow RESPONSE_FIELDS, for example index 8 is the only double, which is
     * why it uses writeDouble.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], statusCode)
        it.writeString(RESPONSE_FIELDS[2], statusMessage)
        it.writeString(RESPONSE_FIELDS[3], uiMessage)
        it.writeString(RESPONSE_FIELDS[4], authNumber)
        it.writeString(RESPONSE_FIELDS[5], accountNumber)
        it.writeString(RESPONSE_FIELDS[6], division)
        it.writeString(RESPONSE_FIELDS[7], facility)
        it.writeDouble(RESPONSE_FIELDS[8], currentBalance)
        it.writeString(RESPONSE_FIELDS[9], staffDiscount)
    }

    companion object {
      /**
       * Only __typename and statusCode are declared non-nullable, and invoke enforces this with
       * !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("statusCode", "statusCode", null, false, null),
          ResponseField.forString("statusMessage", "statusMessage", null, true, null),
          ResponseField.forString("uiMessage", "uiMessage", null, true, null),
          ResponseField.forString("authNumber", "authNumber", null, true, null),
          ResponseField.forString("accountNumber", "accountNumber", null, true, null),
          ResponseField.forString("division", "division", null, true, null),
          ResponseField.forString("facility", "facility", null, true, null),
          ResponseField.forDouble("currentBalance", "currentBalance", null, true, null),
          ResponseField.forString("staffDiscount", "staffDiscount", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): CreditAccountAuthenticateProcessAccountPayment {
        // If either required string is missing or null, !! throws NullPointerException and the
        // whole parse fails instead of returning partial data.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])!!
        val statusMessage = reader.readString(RESPONSE_FIELDS[2])
        val uiMessage = reader.readString(RESPONSE_FIELDS[3])
        val authNumber = reader.readString(RESPONSE_FIELDS[4])
        val accountNumber = reader.readString(RESPONSE_FIELDS[5])
        val division = reader.readString(RESPONSE_FIELDS[6])
        val facility = reader.readString(RESPONSE_FIELDS[7])
        // A JSON number such as 125.5 arrives as a Double, and a null balance stays null.
        val currentBalance = reader.readDouble(RESPONSE_FIELDS[8])
        val staffDiscount = reader.readString(RESPONSE_FIELDS[9])

        return CreditAccountAuthenticateProcessAccountPayment(
            __typename = __typename,
            statusCode = code,
            statusMessage = statusMessage,
            uiMessage = uiMessage,
            authNumber = authNumber,
            accountNumber = accountNumber,
            division = division,
            facility = facility,
            currentBalance = currentBalance,
            staffDiscount = staffDiscount
            )
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountAuthenticateProcessAccountPayment> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {

    const val OPERATION_ID: String =
        "22c60d42e66be85715ee0dc4515d74c94bf68379db32693f8183857a7b0ac892"

    /**
     * ${'$'} yields a literal dollar sign where a bare $ would start a Kotlin template, trimMargin
     * strips each line up to the bar, and minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation MrpMoneyPayForOrder(${'$'}orderId: String!, ${'$'}orderTotal: Decimal!) {
      |  creditAccountAuthenticateProcessAccountPayment(request: {orderTotal: ${'$'}orderTotal, orderId: ${'$'}orderId, isAuthorization: true}) {
      |    __typename
      |    statusCode
      |    statusMessage
      |    uiMessage
      |    authNumber
      |    accountNumber
      |    division
      |    facility
      |    currentBalance
      |    staffDiscount
      |  }
      |}
      """.trimMargin())

    /**
     * The name must match the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "MrpMoneyPayForOrder"
    }
  }
}
