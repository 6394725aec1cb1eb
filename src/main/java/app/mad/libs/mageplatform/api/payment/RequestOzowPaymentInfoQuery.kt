/*
 * Builds a GraphQL query that asks the server for a payment request payload for one order id and
 * turns the JSON reply back into typed Kotlin objects. The private variables object supplies the
 * order id both as a variable map and to the request writer, and the composeRequestBody overloads
 * combine it with the minified query document. On the way back, every parse overload ends in
 * SimpleOperationResponseParser. That parser uses responseFieldMapper to build Data, which reads
 * the nested PaymentRequestPayload. Each marshaller writes those objects out again using the same
 * field tables.
 */
package app.mad.libs.mageplatform.api.payment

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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class RequestOzowPaymentInfoQuery(
  val order_id: String
) : Query<RequestOzowPaymentInfoQuery.Data, RequestOzowPaymentInfoQuery.Data, Operation.Variables> {
  /**
   * Returns a fixed constant rather than one derived from the document, so editing QUERY_DOCUMENT
   * does not change this id.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped type, so no conversion happens here.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name() = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are written into a fresh okio Buffer so they can be read through the BufferedSource
   * overload above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads send the full query text with automatic persisted queries off; only the
   * three-argument form lets a caller change either choice.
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

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key has to match the $order_id variable in QUERY_DOCUMENT and the variableName in Data's
    // field arguments.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("order_id", order_id)
    }

    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
          writer.writeString("order_id", order_id)
        }
  }

  data class Data(
    val paymentRequestPayload: PaymentRequestPayload
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(
          field = RESPONSE_FIELDS[0],
          marshaller = paymentRequestPayload.marshaller()
      )
    }

    companion object {
      /**
       * The argument map says orderNumber takes its value from the order_id variable rather than
       * from a literal, and false marks the field as non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "paymentRequestPayload", "paymentRequestPayload", mapOf<String, Any>(
          "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "order_id"
          )
      ), false, null))

      /**
       * The !! turns a missing or null paymentRequestPayload into a NullPointerException, in line
       * with the non-null field declaration.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(
            paymentRequestPayload = readObject<PaymentRequestPayload>(RESPONSE_FIELDS[0]) { reader ->
              PaymentRequestPayload.invoke(reader)
            }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class PaymentRequestPayload(
    val __typename: String = "PayloadRequest",
    val payload: String
  ) {
    /**
     * Index 0 is __typename and index 1 is payload; this marshaller and invoke below both depend
     * on that order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], payload)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null),
          ResponseField.forString("payload", "payload", null, false, null))

      operator fun invoke(reader: ResponseReader): PaymentRequestPayload = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val payload = readString(RESPONSE_FIELDS[1])!!
        PaymentRequestPayload(
            __typename = __typename,
            payload = payload
        )
      }

      fun Mapper(): ResponseFieldMapper<PaymentRequestPayload> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f462694673a784d670e6e74d869bd5cb5fd42ad83bac44cc7eeecd5fcc71e484"

    /**
     * Minified once when the companion object initializes; ${'$'} yields a literal dollar sign so
     * that $order_id is not read as a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query RequestOzowPaymentInfo(${'$'}order_id: String!) {
          |  paymentRequestPayload(orderNumber: ${'$'}order_id) {
          |    __typename
          |    payload
          |  }
          |}
          """.trimMargin()
      )

    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "RequestOzowPaymentInfo"

    }
  }
}
