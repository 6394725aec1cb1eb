/*
 * Builds a GraphQL query that fetches a credit account summary, the statement for one date and the
 * transactions between two dates, and turns the JSON reply into nested immutable data classes. The
 * caller supplies the two date strings; the variables object exposes them to the request body
 * composer, which sends them with the query text. On the way back, parse hands the reply to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then each
 * nested invoke. Each class reads and writes its fields by position in its own RESPONSE_FIELDS
 * array, so the reader, the marshaller and the array must stay in the same order.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both dates are plain strings that are sent as they are, with no format check. Because this is a
 * data class, two queries with equal dates are equal.
 */
data class GetMrpMoneyDashboardPageQuery(
  val today: String,
  val aMonthAgo: String
) : Query<GetMrpMoneyDashboardPageQuery.Data, GetMrpMoneyDashboardPageQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed id constant. The composer can send this id in place of the full document
   * when auto-persisting is requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Data(reader) resolves to Data.invoke in the companion, which starts the field-by-field read of
   * the whole reply.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader
          ->
    Data(reader)
  }

  /**
   * Returns the input unchanged, because the parsed type and the exposed type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every parse overload ends here. The ByteString form wraps its bytes in a Buffer, and the forms
   * without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false, true mean auto-persisting is off and the document is on, so each request
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Only this overload lets the caller choose, for example true, false to send the id alone.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Built once per instance and closes over today and aMonthAgo. Its keys must match the $today
   * and $aMonthAgo names declared in QUERY_DOCUMENT and referred to by Data.RESPONSE_FIELDS.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("today" to today, "aMonthAgo" to aMonthAgo)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("today", today)
      writer.writeString("aMonthAgo", aMonthAgo)
    }
  }

  /**
   * All three top-level objects are nullable. A null object in the reply gives null here rather
   * than an error, while a missing required field inside an object still throws.
   */
  data class Data(
    val creditAccountSummary: CreditAccountSummary?,
    val creditAccountStatement: CreditAccountStatement?,
    val creditAccountTransactions: CreditAccountTransactions?
  ) : Operation.Data {
    /**
     * Writes the three objects in RESPONSE_FIELDS order. A null child writes a null object,
     * because its marshaller() call is skipped through ?.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
        writer.writeObject(RESPONSE_FIELDS[0],
                creditAccountSummary?.marshaller()
        )
        writer.writeObject(RESPONSE_FIELDS[1],
                creditAccountStatement?.marshaller()
        )
        writer.writeObject(RESPONSE_FIELDS[2],
                creditAccountTransactions?.marshaller()
        )
    }

    companion object {
      /**
       * The argument maps mark statementDate, transactionStartDate and transactionEndDate as
       * variables. Their values are looked up from the query's variables by name rather than
       * stored as literals; for example, transactionEndDate and statementDate both take the value
       * of today.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("creditAccountSummary", "creditAccountSummary", null, true, null),
          ResponseField.forObject("creditAccountStatement", "creditAccountStatement",
          mapOf<String, Any>("request"
              to mapOf<String, Any>("statementDate"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "today"))),
          true, null),
          ResponseField.forObject("creditAccountTransactions", "creditAccountTransactions",
          mapOf<String, Any>("request"
              to mapOf<String, Any>("transactionStartDate"
              to mapOf<String, Any>("kind" to "Variable", "variableName" to "aMonthAgo"),
              "transactionEndDate" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "today"))),
          true, null)
      )

      /**
       * Reads indexes 0, 1 and 2 in order. Each nested object is built by its own companion
       * invoke, using the reader the callback receives.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val creditAccountSummary=reader.readObject<CreditAccountSummary>(RESPONSE_FIELDS[0]) {
                reader ->
          CreditAccountSummary(reader)
        }
        val creditAccountStatement=reader.readObject<CreditAccountStatement>(RESPONSE_FIELDS[1]) {
                reader ->
          CreditAccountStatement(reader)
        }
        val creditAccountTransactions=reader.readObject<CreditAccountTransactions>(RESPONSE_FIELDS[2]) {
                reader ->
          CreditAccountTransactions(reader)
        }
        return Data(
            creditAccountSummary = creditAccountSummary,
            creditAccountStatement = creditAccountStatement,
            creditAccountTransactions = creditAccountTransactions
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader
              ->
        Data(reader)
      }
    }
  }

  /**
   * The balance stays the server's string; it is never parsed as a number here. __typename
   * defaults to the schema type name when the class is built by hand.
   */
  data class CreditAccountSummary(
    val __typename: String = "CreditAccountSummaryResponse",
    val currentBalance: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currentBalance)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("currentBalance", "currentBalance", null, true, null)
      )

      /**
       * The !! throws NullPointerException if __typename is absent, which aborts the whole Data
       * read. currentBalance may be null.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountSummary =
            CreditAccountSummary(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            currentBalance = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<CreditAccountSummary> = ResponseFieldMapper { reader
              ->
        CreditAccountSummary(reader)
      }
    }
  }

  /**
   * The five money and date fields are non-null, so a reply missing any of them fails while
   * reading. The transactions list and each of its elements may be null.
   */
  data class CreditAccountStatement(
    val __typename: String = "CreditAccountStatementResponse",
    val creditAvailable: String,
    val currentInstallment: String,
    val dueThisMonth: String,
    val payByDate: String,
    val creditLimit: String,
    val transactions: List<Transaction?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], creditAvailable)
      writer.writeString(RESPONSE_FIELDS[2], currentInstallment)
      writer.writeString(RESPONSE_FIELDS[3], dueThisMonth)
      writer.writeString(RESPONSE_FIELDS[4], payByDate)
      writer.writeString(RESPONSE_FIELDS[5], creditLimit)
      // A null list writes null. Inside the list, each null element is written as a null object,
      // so its position is kept.
      writer.writeList(RESPONSE_FIELDS[6], transactions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("creditAvailable", "creditAvailable", null, false, null),
          ResponseField.forString("currentInstallment", "currentInstallment", null, false, null),
          ResponseField.forString("dueThisMonth", "dueThisMonth", null, false, null),
          ResponseField.forString("payByDate", "payByDate", null, false, null),
          ResponseField.forString("creditLimit", "creditLimit", null, false, null),
          ResponseField.forList("transactions", "transactions", null, true, null)
      )

      /**
       * The reads follow RESPONSE_FIELDS indexes 0 to 6. A null at indexes 0 to 5 throws through
       * !!.
       */
      operator fun invoke(reader: ResponseReader): CreditAccountStatement =
            CreditAccountStatement(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            creditAvailable = reader.readString(RESPONSE_FIELDS[1])!!,
            currentInstallment = reader.readString(RESPONSE_FIELDS[2])!!,
            dueThisMonth = reader.readString(RESPONSE_FIELDS[3])!!,
            payByDate = reader.readString(RESPONSE_FIELDS[4])!!,
            creditLimit = reader.readString(RESPONSE_FIELDS[5])!!,
            transactions = reader.readList(RESPONSE_FIELDS[6]) { reader ->
              reader.readObject {
                  reader -> Transaction(reader)
              }
            }
      )

      fun Mapper(): ResponseFieldMapper<CreditAccountStatement> = ResponseFieldMapper { reader
              ->
        CreditAccountStatement(reader)
      }
    }
  }

  /**
   * Holds the transactions for the range from aMonthAgo to today. Its items use Transaction1, not
   * Transaction, so the two lists are distinct types even though their fields are the same.
   */
  data class CreditAccountTransactions(
    val __typename: String = "CreditAccountTransactionsResponse",
    val transactions: List<Transaction1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Same null handling as the statement list: a null list writes null, and null elements are
      // written as null objects.
      writer.writeList(RESPONSE_FIELDS[1], transactions) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("transactions", "transactions", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreditAccountTransactions =
            CreditAccountTransactions(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            transactions = reader.readList(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject {
                  reader -> Transaction1(reader)
              }
            }
      )

      fun Mapper(): ResponseFieldMapper<CreditAccountTransactions> = ResponseFieldMapper { reader
              ->
        CreditAccountTransactions(reader)
      }
    }
  }

  /**
   * One line of the statement's transaction list. Every field is a required string, including
   * amount and date, which are not parsed.
   */
  data class Transaction(
    val __typename: String = "CreditAccountTransaction",
    val date: String,
    val refNumber: String,
    val description: String,
    val amount: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], refNumber)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("date", "date", null, false, null),
          ResponseField.forString("refNumber", "refNumber", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Each !! turns a missing field into a NullPointerException that fails the enclosing
       * statement read.
       */
      operator fun invoke(reader: ResponseReader): Transaction =
            Transaction(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            date = reader.readString(RESPONSE_FIELDS[1])!!,
            refNumber = reader.readString(RESPONSE_FIELDS[2])!!,
            description = reader.readString(RESPONSE_FIELDS[3])!!,
            amount = reader.readString(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper { reader
              ->
        Transaction(reader)
      }
    }
  }

  /**
   * The item type for creditAccountTransactions. It has the same fields and reading rules as
   * Transaction, but is a separate class bound to a different path in the query.
   */
  data class Transaction1(
    val __typename: String = "CreditAccountTransaction",
    val date: String,
    val refNumber: String,
    val description: String,
    val amount: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], refNumber)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("date", "date", null, false, null),
          ResponseField.forString("refNumber", "refNumber", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Reads indexes 0 to 4 in order. Any null throws through !! and fails the enclosing
       * creditAccountTransactions read.
       */
      operator fun invoke(reader: ResponseReader): Transaction1 =
            Transaction1(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            date = reader.readString(RESPONSE_FIELDS[1])!!,
            refNumber = reader.readString(RESPONSE_FIELDS[2])!!,
            description = reader.readString(RESPONSE_FIELDS[3])!!,
            amount = reader.readString(RESPONSE_FIELDS[4])!!
      )

      fun Mapper(): ResponseFieldMapper<Transaction1> = ResponseFieldMapper { reader
              ->
        Transaction1(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "25dfd29661db319e1f4c983aa7b06b340d516dd71457c659e23322b65b258af2"

    /**
     * In the raw string, ${'$'} produces a literal $ for the GraphQL variables, and trimMargin
     * removes everything up to each leading pipe. minify then compacts the text before it is sent.
     * The selected field names must match the names in each RESPONSE_FIELDS array.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetMrpMoneyDashboardPage(${'$'}today: String!, ${'$'}aMonthAgo: String!) {
          |  creditAccountSummary {
          |    __typename
          |    currentBalance
          |  }
          |  creditAccountStatement(request: {statementDate: ${'$'}today}) {
          |    __typename
          |    creditAvailable
          |    currentInstallment
          |    dueThisMonth
          |    payByDate
          |    creditLimit
          |    transactions {
          |      __typename
          |      date
          |      refNumber
          |      description
          |      amount
          |    }
          |  }
          |  creditAccountTransactions(request: {transactionStartDate: ${'$'}aMonthAgo, transactionEndDate: ${'$'}today}) {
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
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMrpMoneyDashboardPage"
    }
  }
}
