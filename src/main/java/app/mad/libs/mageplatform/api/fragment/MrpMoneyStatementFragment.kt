/*
 * Maps one credit account statement between Apollo GraphQL responses and Kotlin objects, including
 * a nested list of transactions. The companion's invoke reads a response through a ResponseReader
 * into the data class, and marshaller writes the same values back through a ResponseWriter. Both
 * sides use the private RESPONSE_FIELDS array by index, so the reader, the writer and the array
 * must keep the same order. FRAGMENT_DEFINITION holds the matching query text, and the nested
 * Transaction type repeats the same read, write and field-array pattern for each list entry.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Money amounts and dates are all held as strings exactly as received. Only transactions and
 * statusMessage may be null, matching the two fields flagged optional in RESPONSE_FIELDS.
 */
data class MrpMoneyStatementFragment(
  val __typename: String = "CreditAccountStatementResponse",
  val creditAvailable: String,
  val currentInstallment: String,
  val arrears: String,
  val dueThisMonth: String,
  val payByDate: String,
  val creditLimit: String,
  val transactions: List<Transaction?>?,
  val statusCode: String,
  val statusMessage: String?
) : GraphqlFragment {
  /**
   * Each write uses the RESPONSE_FIELDS entry at the same index that invoke reads from. For
   * example, index 7 is transactions for both, so inserting a field before it means renumbering
   * both blocks.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], creditAvailable)
      writer.writeString(RESPONSE_FIELDS[2], currentInstallment)
      writer.writeString(RESPONSE_FIELDS[3], arrears)
      writer.writeString(RESPONSE_FIELDS[4], dueThisMonth)
      writer.writeString(RESPONSE_FIELDS[5], payByDate)
      writer.writeString(RESPONSE_FIELDS[6], creditLimit)
      // A null list is passed on to writeList as null. Each element delegates to
      // Transaction.marshaller, and a null element passes null to writeObject.
      writer.writeList(RESPONSE_FIELDS[7], transactions) { value, listItemWriter ->
          value?.forEach { value_ ->
              listItemWriter.writeObject(value_?.marshaller())
          }
      }
      writer.writeString(RESPONSE_FIELDS[8], statusCode)
      writer.writeString(RESPONSE_FIELDS[9], statusMessage)
  }

  companion object {
    /**
     * The selection set here must stay in step with RESPONSE_FIELDS and with Transaction's fields,
     * since requests use this text and responses are parsed by position in those arrays.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment MrpMoneyStatementFragment on CreditAccountStatementResponse {\n" +
        "  __typename\n" +
        "  creditAvailable\n" +
        "  currentInstallment\n" +
        "  arrears\n" +
        "  dueThisMonth\n" +
        "  payByDate\n" +
        "  creditLimit\n" +
        "  transactions {\n" +
        "    __typename\n" +
        "    date\n" +
        "    refNumber\n" +
        "    description\n" +
        "    amount\n" +
        "  }\n" +
        "  statusCode\n" +
        "  statusMessage\n" +
        "}"

    /**
     * The fourth argument of each entry is the optional flag. It is true only for transactions and
     * statusMessage, which are the two nullable properties.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("creditAvailable", "creditAvailable", null, false, null),
        ResponseField.forString("currentInstallment", "currentInstallment", null, false, null),
        ResponseField.forString("arrears", "arrears", null, false, null),
        ResponseField.forString("dueThisMonth", "dueThisMonth", null, false, null),
        ResponseField.forString("payByDate", "payByDate", null, false, null),
        ResponseField.forString("creditLimit", "creditLimit", null, false, null),
        ResponseField.forList("transactions", "transactions", null, true, null),
        ResponseField.forString("statusCode", "statusCode", null, false, null),
        ResponseField.forString("statusMessage", "statusMessage", null, true, null)
    )

    /**
     * Each non-null property is read with !!, so a response missing any required field or carrying
     * null in one throws NullPointerException instead of yielding a partial object.
     */
    operator fun invoke(reader: ResponseReader): MrpMoneyStatementFragment =
        MrpMoneyStatementFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          creditAvailable = reader.readString(RESPONSE_FIELDS[1])!!,
          currentInstallment = reader.readString(RESPONSE_FIELDS[2])!!,
          arrears = reader.readString(RESPONSE_FIELDS[3])!!,
          dueThisMonth = reader.readString(RESPONSE_FIELDS[4])!!,
          payByDate = reader.readString(RESPONSE_FIELDS[5])!!,
          creditLimit = reader.readString(RESPONSE_FIELDS[6])!!,
          transactions = reader.readList<Transaction>(RESPONSE_FIELDS[7]) { value ->
              value.readObject<Transaction> { objectReader -> Transaction(objectReader) }
          },
          statusCode = reader.readString(RESPONSE_FIELDS[8])!!,
          statusMessage = reader.readString(RESPONSE_FIELDS[9])
        )

    /**
     * Wraps invoke in a ResponseFieldMapper so Apollo can build this fragment from a response
     * reader.
     */
    fun Mapper(): ResponseFieldMapper<MrpMoneyStatementFragment> =
        ResponseFieldMapper.invoke { reader -> invoke(reader) }
  }

  /**
   * One statement line. All five fields are required strings with no nulls allowed.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("date", "date", null, false, null),
          ResponseField.forString("refNumber", "refNumber", null, false, null),
          ResponseField.forString("description", "description", null, false, null),
          ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * As in the outer invoke, !! makes a transaction with any absent field fail the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Transaction = Transaction(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            date = reader.readString(RESPONSE_FIELDS[1])!!,
            refNumber = reader.readString(RESPONSE_FIELDS[2])!!,
            description = reader.readString(RESPONSE_FIELDS[3])!!,
            amount = reader.readString(RESPONSE_FIELDS[4])!!
          )

      /**
       * Gives Apollo a mapper that builds one Transaction through invoke.
       */
      fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
      }
    }
  }
}
