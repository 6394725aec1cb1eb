/*
 * Builds a GraphQL query that asks for the credit account transactions between two date strings
 * and turns the reply into typed Kotlin objects. The two dates feed both the variables map and the
 * request body writer, and the companion object supplies the query text and operation name. A
 * reply goes through parse to SimpleOperationResponseParser, which calls responseFieldMapper to
 * build Data. Data reads CreditAccountTransactions, which reads each Transaction, and each level
 * reads its fields by index from its own RESPONSE_FIELDS array. The marshaller methods walk the
 * same tree the other way to write the objects back out.
 */
package app.mad.libs.mageplatform.api.money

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

data class GetMrpMoneyTransactionsQuery(
  val transactionStartDate: String,
  val transactionEndDate: String
) : Query<GetMrpMoneyTransactionsQuery.Data, GetMrpMoneyTransactionsQuery.Data, Operation.Variables> {
  /**
   * Declared outside the constructor, so this field plays no part in the data class equals,
   * hashCode or copy; marked transient so Java serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $ variable names in QUERY_DOCUMENT and the variableName entries in
    // Data's RESPONSE_FIELDS. Each call builds a new map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["transactionStartDate"] = transactionStartDate
      result["transactionEndDate"] = transactionEndDate
      return result
    }

    // Writes both dates as strings into the request's variables object; the constructor types keep
    // them non-null, matching String! in the query.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("transactionStartDate", transactionStartDate)
        writer.writeString("transactionEndDate", transactionEndDate)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    ResponseFieldMapper.invoke<Data> { responseReader -> Data(responseReader) }

  /**
   * Both ByteString overloads wrap the bytes in a Buffer, and both overloads without adapters pass
   * ScalarTypeAdapters.DEFAULT, so every parse call ends in SimpleOperationResponseParser.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next fix autoPersistQueries to false and withQueryDocument to true, so
   * the full query text goes in the body; only the three-argument overload lets the caller change
   * those flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this@GetMrpMoneyTransactionsQuery,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetMrpMoneyTransactionsQuery,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@GetMrpMoneyTransactionsQuery,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response and the wrapped type, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * creditAccountTransactions is null when the server returns null for it, which the field's
   * optional flag allows.
   */
  data class Data(
    val creditAccountTransactions: CreditAccountTransactions?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], creditAccountTransactions?.marshaller())
    }


    companion object {
      /**
       * Each "kind" to "Variable" entry tells Apollo to fill that request argument from the
       * operation's variables when the field is read, so both names must stay in step with
       * valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "creditAccountTransactions", "creditAccountTransactions", mapOf<String, Any>(
          "request" to mapOf<String, Any>(
            "transactionStartDate" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "transactionStartDate"
            ),
            "transactionEndDate" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "transactionEndDate"
            )
          )
        ), true, null
        )
      )

      /**
       * readObject hands a nested reader to the lambda for a present object and gives null for a
       * null field.
       */
      operator fun invoke(reader: ResponseReader):
          Data = Data(
        creditAccountTransactions = reader.readObject<CreditAccountTransactions>(RESPONSE_FIELDS[0])
        { reader -> CreditAccountTransactions(reader) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke<Data> { responseReader ->
          invoke(responseReader) }
    }
  }

  /**
   * The __typename default applies only when the object is built by hand; invoke always takes it
   * from the response.
   */
  data class CreditAccountTransactions(
    val __typename: String = "CreditAccountTransactionsResponse",
    val transactions: List<Transaction?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and each null element is written as a null object.
      writer.writeList(RESPONSE_FIELDS[1], transactions) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
    }


    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("transactions", "transactions", null, true, null)
      )

      /**
       * The !! on __typename throws if the server omits it, since that field is declared
       * non-optional. The list itself and each of its elements may be null, and each non-null
       * element becomes a Transaction.
       */
      operator fun invoke(reader: ResponseReader):
          CreditAccountTransactions = CreditAccountTransactions(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        transactions = reader.readList<Transaction>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<Transaction> { reader -> Transaction(reader) }
       }
      )

      fun Mapper(): ResponseFieldMapper<CreditAccountTransactions> =
          ResponseFieldMapper.invoke<CreditAccountTransactions> { responseReader -> invoke(responseReader)
          }
    }
  }

  /**
   * All five fields stay raw strings; amount and date are not parsed into numbers or dates here.
   */
  data class Transaction(
    val __typename: String = "CreditAccountTransaction",
    val date: String,
    val refNumber: String,
    val description: String,
    val amount: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], refNumber)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], amount)
    }


    companion object {
      /**
       * invoke and marshaller both read this array by index 0 to 4, so changing the order breaks
       * reading and writing together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("date", "date", null, false, null),
        ResponseField.forString("refNumber", "refNumber", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Each !! throws a NullPointerException if the reply lacks that field or holds null in it,
       * because all five fields are declared non-optional.
       */
      operator fun invoke(reader: ResponseReader):
          Transaction = Transaction(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        date = reader.readString(RESPONSE_FIELDS[1])!!,
        refNumber = reader.readString(RESPONSE_FIELDS[2])!!,
        description = reader.readString(RESPONSE_FIELDS[3])!!,
        amount = reader.readString(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper.invoke<Transaction> {
          responseReader -> invoke(responseReader) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1ab612b9aaa51db14ff7198954485d4c97ad8fea538dc7d4555f963b57da6cbf"

    /**
     * ${'$'} puts a literal dollar sign in the string so Kotlin does not treat it as a template,
     * and trimMargin strips everything up to each bar. The minifier then shrinks the whitespace
     * before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetMrpMoneyTransactions(${'$'}transactionStartDate: String!, ${'$'}transactionEndDate: String!) {
        |  creditAccountTransactions(request: {transactionStartDate: ${'$'}transactionStartDate, transactionEndDate: ${'$'}transactionEndDate}) {
        |    __typename
        |    transactions {
        |      __typename
        |      date
        |      refNumber
        |      description
        |      amount
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must match the name after "query" in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMrpMoneyTransactions"
    }
  }
}
