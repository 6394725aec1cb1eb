/*
 * Builds a GraphQL mutation that asks the server for a PDF of transactions between two dates, and
 * reads the reply back into typed objects using Apollo's runtime. The three constructor strings
 * become the operation's variables, which are exposed both as a map and through a marshaller that
 * writes them into the request body built by composeRequestBody. On the way back, every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper, then
 * Data.invoke, then GenerateTransactionPDF.invoke. Each RESPONSE_FIELDS array is read and written
 * by index, so its order must match the invoke and marshaller code beside it.
 */
package app.mad.libs.mageplatform.api.money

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
 * The three values are sent as given for the String! variables; nothing here checks their format,
 * and a data class compares instances by these three values.
 */
data class GenerateTransactionsPDFMutation(
  val dateLabel: String,
  val startDate: String,
  val endDate: String
) : Mutation<GenerateTransactionsPDFMutation.Data, GenerateTransactionsPDFMutation.Data, Operation.Variables> {

  companion object {
    const val OPERATION_ID: String = "d1111a1de1835b93d18a03ddfa7e7364bc5c1e82838750841fdc634441e8789c"

    /**
     * The ${'$'} form puts a literal dollar sign in the text, because a bare $ would start a
     * Kotlin string template; trimMargin strips the leading pipes before minify compacts the
     * whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation GenerateTransactionsPDF(${'$'}dateLabel: String!, ${'$'}startDate: String!, ${'$'}endDate: String!) {
        |  generateTransactionPDF(date_label: ${'$'}dateLabel, start_date: ${'$'}startDate, end_date: ${'$'}endDate) {
        |    __typename
        |    base64encoded_pdf
        |    request_details
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName  = object : OperationName {
      override fun name(): String  = "GenerateTransactionsPDF"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $dateLabel, $startDate and $endDate names in QUERY_DOCUMENT, and
    // each call builds a new map.
    override fun valueMap(): kotlin.collections.Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("dateLabel", dateLabel)
      put("startDate", startDate)
      put("endDate", endDate)
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the same three values, under the same names, into the variables section of the
      // request body.
      return InputFieldMarshaller { writer ->
        writer.writeString("dateLabel", dateLabel)
        writer.writeString("startDate", startDate)
        writer.writeString("endDate", endDate)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the result type and the wrapped type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser hands the root reader to Data.invoke, which fills in the nested field in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer so that the BufferedSource overload does all the parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always send the full query text with automatic persisted
   * queries off; only the three-argument overload lets a caller change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  false,
      withQueryDocument =  true,
      scalarTypeAdapters =  ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation =  this,
      autoPersistQueries =  autoPersistQueries,
      withQueryDocument =  withQueryDocument,
      scalarTypeAdapters =  scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  data class Data(
    val generateTransactionPDF: GenerateTransactionPDF?
  ) : Operation.Data {
    /**
     * When generateTransactionPDF is null, a null marshaller is passed and the field is written as
     * null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], generateTransactionPDF?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference resolved by name from the operation's variables, and
       * the true flag marks the field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("generateTransactionPDF", "generateTransactionPDF", mapOf<String, Any>(
          "date_label" to mapOf(
            "kind" to "Variable",
            "variableName" to "dateLabel"
          ),
          "start_date" to mapOf(
            "kind" to "Variable",
            "variableName" to "startDate"
          ),
          "end_date" to mapOf(
            "kind" to "Variable",
            "variableName" to "endDate"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda runs only when the field holds an object; a null field yields null without
        // calling it.
        val generateTransactionPDF = readObject<GenerateTransactionPDF>(RESPONSE_FIELDS[0]) { reader ->
          GenerateTransactionPDF.invoke(reader)
        }

        Data(
          generateTransactionPDF =  generateTransactionPDF
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  data class GenerateTransactionPDF(
    val __typename: String = "Base64Encoded",
    val base64encoded_pdf: String?,
    val request_details: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GenerateTransactionPDF.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@GenerateTransactionPDF.base64encoded_pdf)
      writer.writeString(RESPONSE_FIELDS[2], this@GenerateTransactionPDF.request_details)
    }

    companion object {
      /**
       * Index 0 is __typename, 1 is the PDF string and 2 is request_details; both marshaller and
       * invoke depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("base64encoded_pdf", "base64encoded_pdf", null, true, null),
        ResponseField.forString("request_details", "request_details", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GenerateTransactionPDF = reader.run {
        // Throws a NullPointerException if the response lacks __typename, because that field is
        // declared non-null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The base64 text is kept as a String; nothing in this class decodes it.
        val base64encoded_pdf = readString(RESPONSE_FIELDS[1])
        val request_details = readString(RESPONSE_FIELDS[2])

        GenerateTransactionPDF(
          __typename =  __typename,
          base64encoded_pdf =  base64encoded_pdf,
          request_details =  request_details
        )
      }

      fun Mapper(): ResponseFieldMapper<GenerateTransactionPDF> = ResponseFieldMapper { responseReader ->
        GenerateTransactionPDF.invoke(responseReader)
      }
    }
  }
}
