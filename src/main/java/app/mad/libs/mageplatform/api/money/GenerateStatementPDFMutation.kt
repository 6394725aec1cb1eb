/*
 * Sends a GraphQL mutation, through the Apollo client library, that asks the server to build a
 * statement PDF from a statement date and a date label, and turns the reply into typed Kotlin
 * data. The two constructor values become the operation's variables, exposed both as a map and
 * through an input marshaller. The request body composer joins them with the minified query
 * document. On the way back, SimpleOperationResponseParser drives Data.Mapper, which reads the
 * nested GenerateStatementPDF object field by field. Each RESPONSE_FIELDS array sets the order
 * fields are read and written in, so the marshaller and invoke indexes must stay aligned with it.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GenerateStatementPDFMutation(
  val dateLabel: String,
  val statementDate: String
) : Mutation<GenerateStatementPDFMutation.Data, GenerateStatementPDFMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // These keys must match the $dateLabel and $statementDate names in QUERY_DOCUMENT and the
      // variableName entries in Data's RESPONSE_FIELDS, or the server will see unbound variables.
      result["dateLabel"] = dateLabel
      result["statementDate"] = statementDate
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("dateLabel", dateLabel)
        writer.writeString("statementDate", statementDate)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * The raw and wrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is copied into an okio Buffer so that every parse overload ends in the same
   * BufferedSource path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val source = Buffer().write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads always send the full query text without persisted queries. Only the
   * three-argument overload lets a caller change either choice.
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

  data class Data(
    val generateStatementPDF: GenerateStatementPDF?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], generateStatementPDF?.marshaller())
    }

    companion object {
      /**
       * The arguments map the GraphQL argument names statement_date and date_label onto variable
       * references. The field is nullable, so a null result gives a Data whose
       * generateStatementPDF is null instead of an error.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("generateStatementPDF", "generateStatementPDF", mapOf<String, Any>("statement_date" to mapOf<String, Any>("kind" to "Variable", "variableName" to "statementDate"),
              "date_label" to mapOf<String, Any>("kind" to "Variable", "variableName" to "dateLabel")), true,
              null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // readObject yields null for a null field, and the lambda runs only when an object is
        // present.
        val generateStatementPDF = readObject<GenerateStatementPDF>(RESPONSE_FIELDS[0]) { reader ->
          GenerateStatementPDF.invoke(reader)
        }
        Data(
          generateStatementPDF = generateStatementPDF
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data.invoke(reader) }
    }
  }

  data class GenerateStatementPDF(
    val __typename: String = "Base64Encoded",
    val base64encoded_pdf: String?,
    val request_details: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], base64encoded_pdf)
      writer.writeString(RESPONSE_FIELDS[2], request_details)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("base64encoded_pdf", "base64encoded_pdf", null, true, null),
          ResponseField.forString("request_details", "request_details", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GenerateStatementPDF = reader.run {
        // __typename is declared non-nullable in RESPONSE_FIELDS, so !! throws if the server omits
        // it. The PDF and request details may each be null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val base64encoded_pdf = readString(RESPONSE_FIELDS[1])
        val request_details = readString(RESPONSE_FIELDS[2])
        GenerateStatementPDF(
          __typename = __typename,
          base64encoded_pdf = base64encoded_pdf,
          request_details = request_details
        )
      }

      fun Mapper(): ResponseFieldMapper<GenerateStatementPDF> = ResponseFieldMapper { reader ->
          GenerateStatementPDF.invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "0354aa9d39f0d24760efcf3176e25fa7e798e1801fca572bcadc921616c1c05f"

    /**
     * trimMargin strips the leading '|' margins, and ${'$'} emits a literal dollar sign that
     * Kotlin would otherwise read as a template. minify then compacts the whitespace before the
     * text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation GenerateStatementPDF(${'$'}dateLabel: String!, ${'$'}statementDate: String!) {
      |  generateStatementPDF(statement_date: ${'$'}statementDate, date_label: ${'$'}dateLabel) {
      |    __typename
      |    base64encoded_pdf
      |    request_details
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "GenerateStatementPDF"
    }
  }
}
