/*
 * Sends the CreditAccountPurchaseAirtime GraphQL mutation through Apollo and turns its reply into
 * typed Kotlin objects. The six constructor values become operation variables, which the
 * marshaller writes into the request body that composeRequestBody builds alongside the minified
 * query text. On the way back, every parse overload ends in SimpleOperationResponseParser, which
 * uses responseFieldMapper to build Data, and Data builds the nested CreditAccountPurchaseAirtime
 * result. The RESPONSE_FIELDS arrays fix the field order that both reading and writing rely on.
 */
package app.mad.libs.mageplatform.api.money

import app.mad.libs.mageplatform.api.type.PurchaseAirtimeRequestType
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor property is one mutation variable, and because this is a data class, two
 * instances with the same six values compare equal. The Kotlin name ref is sent as the variable
 * "ref", but the query binds it to the input field "reference".
 */
data class CreditAccountPurchaseAirtimeMutation(
  val mobileNumber: String,
  val serviceProvider: String,
  val serviceType: PurchaseAirtimeRequestType,
  val denomination: String,
  val ref: Int,
  val pin: String
) : Mutation<CreditAccountPurchaseAirtimeMutation.Data, CreditAccountPurchaseAirtimeMutation.Data,
    Operation.Variables>
{
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The map holds serviceType as the enum object itself, while the marshaller below writes its
    // rawValue string.
    override fun valueMap(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
              put("mobileNumber", mobileNumber)
              put("serviceProvider", serviceProvider)
              put("serviceType", serviceType)
              put("denomination", denomination)
              put("ref", ref)
              put("pin", pin)
            }

    // Each written name must match a $-variable declared in QUERY_DOCUMENT, or the server cannot
    // bind it. For example, the name here is "ref", not "reference".
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("mobileNumber", mobileNumber)
        writer.writeString("serviceProvider", serviceProvider)
        writer.writeString("serviceType", serviceType.rawValue)
        writer.writeString("denomination", denomination)
        writer.writeInt("ref", ref)
        writer.writeString("pin", pin)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this to turn the reader positioned on the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader ->
    Data(responseReader)
  }

  /**
   * Identity, because the raw data type and the wrapped data type are the same class.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The other three parse overloads all end here. The ByteString forms first copy the bytes into a
   * fresh Buffer, and the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query document and turns automatic persisted queries off.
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
   * Passes both flags straight to the composer, so callers choose whether the body carries the
   * query text, the operation ID, or both.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * creditAccountPurchaseAirtime is nullable and is marked optional in RESPONSE_FIELDS, so a reply
   * where the field is null still parses into Data(null).
   */
  data class Data(
    val creditAccountPurchaseAirtime: CreditAccountPurchaseAirtime?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // Passes a null marshaller when the result is absent, so the field is written as null.
        writer.writeObject(RESPONSE_FIELDS[0], creditAccountPurchaseAirtime?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors the request input object from QUERY_DOCUMENT. Each entry points
       * to a variable by name, so "reference" resolves to the value of the variable "ref". The
       * true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("creditAccountPurchaseAirtime",
          "creditAccountPurchaseAirtime", mapOf<String, Any>(
          "request" to mapOf(
          "mobileNumber" to mapOf(
          "kind" to "Variable",
          "variableName" to "mobileNumber"
      ),
          "serviceProvider" to mapOf(
          "kind" to "Variable",
          "variableName" to "serviceProvider"
      ),
          "serviceType" to mapOf(
          "kind" to "Variable",
          "variableName" to "serviceType"
      ),
          "denomination" to mapOf(
          "kind" to "Variable",
          "variableName" to "denomination"
      ),
          "reference" to mapOf(
          "kind" to "Variable",
          "variableName" to "ref"
      ),
          "pin" to mapOf(
          "kind" to "Variable",
          "variableName" to "pin"
      )
      )
      ), true, null))

      /**
       * The lambda gets a reader scoped to the nested object and builds
       * CreditAccountPurchaseAirtime from it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject(RESPONSE_FIELDS[0]) {
          reader ->
          CreditAccountPurchaseAirtime(reader)
        })
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the response type name, so callers building an instance by hand do not
   * need to supply it.
   */
  data class CreditAccountPurchaseAirtime(
    val __typename: String = "CreditAccountPurchaseAirtimeResponse",
    val statusCode: String,
    val statusMessage: String?,
    val uiMessage: String?,
    val result: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The indices must stay in step with RESPONSE_FIELDS, because each write uses the field at
        // that position.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], statusCode)
        writer.writeString(RESPONSE_FIELDS[2], statusMessage)
        writer.writeString(RESPONSE_FIELDS[3], uiMessage)
        writer.writeBoolean(RESPONSE_FIELDS[4], result)
      }
    }

    companion object {
      /**
       * The fourth argument marks nullability. Only statusMessage and uiMessage may be null, and
       * the other three fields are required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forString("statusCode", "statusCode", null, false, null),
          ResponseField.forString("statusMessage", "statusMessage", null, true, null),
          ResponseField.forString("uiMessage", "uiMessage", null, true, null),
          ResponseField.forBoolean("result", "result", null, false, null))

      /**
       * The !! on __typename, statusCode and result throws a NullPointerException if the reply
       * leaves any of them null. The two optional messages pass through as null.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountPurchaseAirtime {
        return CreditAccountPurchaseAirtime(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            statusCode = reader.readString(RESPONSE_FIELDS[1])!!, statusMessage =
        reader.readString(RESPONSE_FIELDS[2]), uiMessage = reader.readString(RESPONSE_FIELDS[3]),
            result = reader.readBoolean(RESPONSE_FIELDS[4])!!)
      }

      fun Mapper(): ResponseFieldMapper<CreditAccountPurchaseAirtime> = object :
          ResponseFieldMapper<CreditAccountPurchaseAirtime> {
        override fun map(responseReader: ResponseReader): CreditAccountPurchaseAirtime =
            CreditAccountPurchaseAirtime(responseReader)
      }
    }
  }

  companion object {
    /**
     * Sent as the operation ID when the request body is composed in persisted-query form.
     */
    const val OPERATION_ID: String =
        "ec87b13c7d6628e2e1b6b9913397f1d3f8a303dd9b7734eb2648d47ebb716ef2"

    /**
     * The \$ escapes stop Kotlin string templating, so the literal GraphQL variables reach the
     * minifier, which collapses the whitespace before sending.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation CreditAccountPurchaseAirtime(\$mobileNumber: String!, \$serviceProvider: String!, \$serviceType: PurchaseAirtimeRequestType!, \$denomination: String!, \$ref: Int!, \$pin: String!) {\n  creditAccountPurchaseAirtime(request: {mobileNumber: \$mobileNumber, serviceProvider: \$serviceProvider, serviceType: \$serviceType, denomination: \$denomination, reference: \$ref, pin: \$pin}) {\n    __typename\n    statusCode\n    statusMessage\n    uiMessage\n    result\n  }\n}")

    /**
     * Returned by name() and used by Apollo as the operation name.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreditAccountPurchaseAirtime"
    }
  }
}
