/*
 * Holds one GraphQL fragment result selected on CreditAccountSummaryResponse as an immutable
 * value, and converts it in both directions with the Apollo response API. Reading goes through
 * invoke, or through Mapper, which wraps invoke. Writing goes through marshaller. Both paths
 * address fields by index into the shared RESPONSE_FIELDS array, so the reader, the writer, that
 * array and the FRAGMENT_DEFINITION text must list the same fields in the same order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * __typename defaults to the response type name, so callers building an instance can leave it out.
 * statusCode is the only other non-null property, matching the two descriptors marked non-optional
 * below.
 */
data class MrpMoneyAccountSummaryFragment(
  val __typename: String = "CreditAccountSummaryResponse",
  val customerName: String?,
  val postalAddressLine1: String?,
  val postalAddressLine2: String?,
  val postalAddressLine3: String?,
  val postalAddressPostalCode: String?,
  val activeInsurancePlans: List<String?>?,
  val currentBalance: String?,
  val dueThisMonth: String?,
  val creditAvailable: String?,
  val accountMessage: String?,
  val statusCode: String,
  val statusMessage: String?,
) : GraphqlFragment {
  /**
   * Writes each property under the descriptor at the same index that invoke reads from; for
   * example, index 6 is the insurance plan list in both. Reordering a field therefore means
   * changing both blocks and the array.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this@MrpMoneyAccountSummaryFragment.__typename)
    writer.writeString(RESPONSE_FIELDS[1], this@MrpMoneyAccountSummaryFragment.customerName)
    writer.writeString(RESPONSE_FIELDS[2], this@MrpMoneyAccountSummaryFragment.postalAddressLine1)
    writer.writeString(RESPONSE_FIELDS[3], this@MrpMoneyAccountSummaryFragment.postalAddressLine2)
    writer.writeString(RESPONSE_FIELDS[4], this@MrpMoneyAccountSummaryFragment.postalAddressLine3)
    writer.writeString(RESPONSE_FIELDS[5], this@MrpMoneyAccountSummaryFragment.postalAddressPostalCode)
    // A null list is passed to writeList unchanged. For a non-null list, each item, including null
    // items, is written as a string entry.
    writer.writeList(RESPONSE_FIELDS[6], this@MrpMoneyAccountSummaryFragment.activeInsurancePlans) { values, listItemWriter ->
      values?.forEach { value -> listItemWriter.writeString(value) }
    }
    writer.writeString(RESPONSE_FIELDS[7], this@MrpMoneyAccountSummaryFragment.currentBalance)
    writer.writeString(RESPONSE_FIELDS[8], this@MrpMoneyAccountSummaryFragment.dueThisMonth)
    writer.writeString(RESPONSE_FIELDS[9], this@MrpMoneyAccountSummaryFragment.creditAvailable)
    writer.writeString(RESPONSE_FIELDS[10], this@MrpMoneyAccountSummaryFragment.accountMessage)
    writer.writeString(RESPONSE_FIELDS[11], this@MrpMoneyAccountSummaryFragment.statusCode)
    writer.writeString(RESPONSE_FIELDS[12], this@MrpMoneyAccountSummaryFragment.statusMessage)
  }

  companion object {
    /**
     * The fourth argument marks a field optional. Only __typename and statusCode pass false, which
     * is why invoke asserts those two with !!.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("customerName", "customerName", null, true, null),
      ResponseField.forString("postalAddressLine1", "postalAddressLine1", null, true, null),
      ResponseField.forString("postalAddressLine2", "postalAddressLine2", null, true, null),
      ResponseField.forString("postalAddressLine3", "postalAddressLine3", null, true, null),
      ResponseField.forString("postalAddressPostalCode", "postalAddressPostalCode", null, true, null),
      ResponseField.forList("activeInsurancePlans", "activeInsurancePlans", null, true, null),
      ResponseField.forString("currentBalance", "currentBalance", null, true, null),
      ResponseField.forString("dueThisMonth", "dueThisMonth", null, true, null),
      ResponseField.forString("creditAvailable", "creditAvailable", null, true, null),
      ResponseField.forString("accountMessage", "accountMessage", null, true, null),
      ResponseField.forString("statusCode", "statusCode", null, false, null),
      ResponseField.forString("statusMessage", "statusMessage", null, true, null)
    )

    /**
     * Fragment text whose thirteen selections match RESPONSE_FIELDS one for one. trimIndent drops
     * the blank first line that follows the opening quotes.
     */
    val FRAGMENT_DEFINITION: String = """
fragment MrpMoneyAccountSummaryFragment on CreditAccountSummaryResponse {
  __typename
  customerName
  postalAddressLine1
  postalAddressLine2
  postalAddressLine3
  postalAddressPostalCode
  activeInsurancePlans
  currentBalance
  dueThisMonth
  creditAvailable
  accountMessage
  statusCode
  statusMessage
}""".trimIndent()

    /**
     * Absent optional fields become null. If __typename or statusCode comes back null, the !!
     * assertion throws NullPointerException instead of producing a partial object.
     */
    operator fun invoke(reader: ResponseReader): MrpMoneyAccountSummaryFragment = reader.run {
      // The list lambda's parameter named reader shadows the outer reader. Each item is read as a
      // possibly null string, so the result type is List<String?>?.
      MrpMoneyAccountSummaryFragment(
        __typename = readString(RESPONSE_FIELDS[0])!!,
        customerName = readString(RESPONSE_FIELDS[1]),
        postalAddressLine1 = readString(RESPONSE_FIELDS[2]),
        postalAddressLine2 = readString(RESPONSE_FIELDS[3]),
        postalAddressLine3 = readString(RESPONSE_FIELDS[4]),
        postalAddressPostalCode = readString(RESPONSE_FIELDS[5]),
        activeInsurancePlans = readList(RESPONSE_FIELDS[6]) { reader
            ->
            reader.readString()
        },
        currentBalance = readString(RESPONSE_FIELDS[7]),
        dueThisMonth = readString(RESPONSE_FIELDS[8]),
        creditAvailable = readString(RESPONSE_FIELDS[9]),
        accountMessage = readString(RESPONSE_FIELDS[10]),
        statusCode = readString(RESPONSE_FIELDS[11])!!,
        statusMessage = readString(RESPONSE_FIELDS[12])
      )
    }

    /**
     * Adapts invoke to the ResponseFieldMapper interface that Apollo APIs take, adding no logic of
     * its own.
     */
    fun Mapper(): ResponseFieldMapper<MrpMoneyAccountSummaryFragment> = ResponseFieldMapper {
        responseReader -> MrpMoneyAccountSummaryFragment(responseReader) }
  }
}
