/*
 * Converts a GraphQL response holding a list of credit account transactions between Apollo's
 * reader and writer and Kotlin data classes, in both directions. Reading starts at the outer
 * companion invoke, which reads the typename and then the list, building each item through
 * Transaction's invoke. Each marshaller writes the same fields back in the same order. Each class
 * has its own RESPONSE_FIELDS array, and the indexes used when reading and writing must match that
 * array's order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class MrpMoneyTransactionsFragment(
  val __typename: String = "CreditAccountTransactionsResponse",
  val transactions: List<Transaction?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null transactions list is handed to writeList unchanged, and null items inside it are
    // written through value?.marshaller() as null objects.
    writer.writeList(RESPONSE_FIELDS[1], transactions) { value, listItemWriter ->
       value?.forEach { value ->
         listItemWriter.writeObject(value?.marshaller())
       }
     }
  }

  data class Transaction(
    val __typename: String = "CreditAccountTransaction",
    val date: String,
    val refNumber: String,
    val description: String,
    val amount: String
  ) {
    /**
     * Writes the five string fields in RESPONSE_FIELDS order; all are non-null properties, so no
     * null is ever written here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], date)
      writer.writeString(RESPONSE_FIELDS[2], refNumber)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeString(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      /**
       * All five fields are marked non-optional (the fourth argument is false), which the !! reads
       * in invoke rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("date", "date", null, false, null),
        ResponseField.forString("refNumber", "refNumber", null, false, null),
        ResponseField.forString("description", "description", null, false, null),
        ResponseField.forString("amount", "amount", null, false, null)
      )

      /**
       * Throws NullPointerException if the reader returns null for any field, so a single missing
       * amount fails the whole item.
       */
      operator fun invoke(reader: ResponseReader): Transaction {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val date = reader.readString(RESPONSE_FIELDS[1])!!
        val refNumber = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])!!
        val amount = reader.readString(RESPONSE_FIELDS[4])!!
        return Transaction(
          __typename = __typename,
          date = date,
          refNumber = refNumber,
          description = description,
          amount = amount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Query text whose selected fields match both RESPONSE_FIELDS arrays, field for field.
     */
    val FRAGMENT_DEFINITION: String = "fragment MrpMoneyTransactionsFragment on CreditAccountTransactionsResponse {\n" +
        "  __typename\n" +
        "  transactions {\n" +
        "    __typename\n" +
        "    date\n" +
        "    refNumber\n" +
        "    description\n" +
        "    amount\n" +
        "  }\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("transactions", "transactions", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): MrpMoneyTransactionsFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Each list element is read as a nested object and built by Transaction's invoke, so one bad
      // item fails the whole read.
      val transactions = reader.readList<Transaction>(RESPONSE_FIELDS[1]) { reader -> reader.readObject { Transaction(it) } }
      return MrpMoneyTransactionsFragment(
        __typename = __typename,
        transactions = transactions
      )
    }

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<MrpMoneyTransactionsFragment> = ResponseFieldMapper { invoke(it) }
  }
}
