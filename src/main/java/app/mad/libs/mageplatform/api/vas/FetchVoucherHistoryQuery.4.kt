package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

/**
 * Uses its own Data type for both the raw and the wrapped result, and plain Operation.Variables
 * for its variables.
 */
class FetchVoucherHistoryQuery : Query<FetchVoucherHistoryQuery.Data, FetchVoucherHistoryQuery.Data, Operation.Variables> {
  /**
   * One order entry in the voucher history response. __typename defaults to "VasOrders" and is the
   * only property that is not nullable.
   */
  data class Order(
    val __typename: String = "VasOrders",
    val total_excluding_vat: Total_excluding_vat?,
    val total_including_vat: Total_including_vat?,
    val vat: Vat?,
    val utility: Utility?,
    val order_number: String?,
    val order_date: String?,
    val order_status: String?,
    val amount: Amount?,
    val name: String?,
    val sku: String?,
    val type: VoucherTypeEnum?,
    val voucher_option: String?,
    val voucher_code: String?,
    val voucher_status: String?,
    val customer: String?,
    val meter_number: String?,
    val email: String?,
    val voucher_image: String?,
    val tokens_received: List<Tokens_received>?,
    val total_amount: Total_amount?,
    val total_units: Double?,
    val free_units: Double?,
    val total_units_excluding_free: Double?,
    val meter_updated: Boolean?,
    val token: Token?,
    val free_token: Free_token?,
    val debt_recovery: List<Debt_recovery>?,
    val service_charges: List<Service_charge>?
  ) {
    /**
     * Writes the fields in the same order as RESPONSE_FIELDS. Nested objects go through their own
     * marshaller, and a null nested value is passed on as null rather than skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], total_excluding_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], total_including_vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], vat?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], utility?.marshaller())
      writer.writeString(RESPONSE_FIELDS[5], order_number)
      writer.writeString(RESPONSE_FIELDS[6], order_date)
      writer.writeString(RESPONSE_FIELDS[7], order_status)
      writer.writeObject(RESPONSE_FIELDS[8], amount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[9], this.name)
      writer.writeString(RESPONSE_FIELDS[10], sku)
      // The enum is written as its rawValue string, so a null type writes null.
      writer.writeString(RESPONSE_FIELDS[11], type?.rawValue)
      writer.writeString(RESPONSE_FIELDS[12], voucher_option)
      writer.writeString(RESPONSE_FIELDS[13], voucher_code)
      writer.writeString(RESPONSE_FIELDS[14], voucher_status)
      writer.writeString(RESPONSE_FIELDS[15], customer)
      writer.writeString(RESPONSE_FIELDS[16], meter_number)
      writer.writeString(RESPONSE_FIELDS[17], email)
      writer.writeString(RESPONSE_FIELDS[18], voucher_image)
      // If the lambda receives a null list, value?.forEach writes no items, the same as for an
      // empty list.
      writer.writeList(RESPONSE_FIELDS[19], tokens_received) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeObject(RESPONSE_FIELDS[20], total_amount?.marshaller())
      writer.writeDouble(RESPONSE_FIELDS[21], total_units)
      writer.writeDouble(RESPONSE_FIELDS[22], free_units)
      writer.writeDouble(RESPONSE_FIELDS[23], total_units_excluding_free)
      writer.writeBoolean(RESPONSE_FIELDS[24], meter_updated)
      writer.writeObject(RESPONSE_FIELDS[25], token?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[26], free_token?.marshaller())
      writer.writeList(RESPONSE_FIELDS[27], debt_recovery) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
      writer.writeList(RESPONSE_FIELDS[28], service_charges) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it.marshaller()) } }
    }

    companion object {
      /**
       * Each position here is the index the marshaller uses, so inserting or reordering an entry
       * shifts every later index and both lists must change together. Only __typename is declared
       * non-optional (fourth argument false); every other field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("total_excluding_vat", "total_excluding_vat", null, true, null),
        ResponseField.forObject("total_including_vat", "total_including_vat", null, true, null),
        ResponseField.forObject("vat", "vat", null, true, null),
        ResponseField.forObject("utility", "utility", null, true, null),
        ResponseField.forString("order_number", "order_number", null, true, null),
        ResponseField.forString("order_date", "order_date", null, true, null),
        ResponseField.forString("order_status", "order_status", null, true, null),
        ResponseField.forObject("amount", "amount", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("sku", "sku", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forString("voucher_option", "voucher_option", null, true, null),
        ResponseField.forString("voucher_code", "voucher_code", null, true, null),
        ResponseField.forString("voucher_status", "voucher_status", null, true, null),
        ResponseField.forString("customer", "customer", null, true, null),
        ResponseField.forString("meter_number", "meter_number", null, true, null),
        ResponseField.forString("email", "email", null, true, null),
        ResponseField.forString("voucher_image", "voucher_image", null, true, null),
        ResponseField.forList("tokens_received", "tokens_received", null, true, null),
        ResponseField.forObject("total_amount", "total_amount", null, true, null),
        ResponseField.forDouble("total_units", "total_units", null, true, null),
        ResponseField.forDouble("free_units", "free_units", null, true, null),
        ResponseField.forDouble("total_units_excluding_free", "total_units_excluding_free", null, true, null),
        ResponseField.forBoolean("meter_updated", "meter_updated", null, true, null),
        ResponseField.forObject("token", "token", null, true, null),
        ResponseField.forObject("free_token", "free_token", null, true, null),
        ResponseField.forList("debt_recovery", "debt_recovery", null, true, null),
        ResponseField.forList("service_charges", "service_charges", null, true, null)
      )
    }
  }
}
