/*
 * Holds one credit account product's group codes and descriptions, type codes and descriptions,
 * join date and optional closed date from a GraphQL response, and can write them back out. Reading
 * goes through invoke or Mapper, which pull each value from a ResponseReader by its position in
 * RESPONSE_FIELDS. marshaller writes the values back in that same order. FRAGMENT_DEFINITION is
 * the query text, and its field list matches the array.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class MrpMoneyInsuranceProductsFragment (
  val __typename: String = "CreditAccountProduct",
  val fsGroupCode: String,
  val fsGroupDesc: String,
  val fsTypeCode: String,
  val fsTypeDesc: String,
  val joinDate: String,
  val closedDate: String?
) : GraphqlFragment {
  /**
   * Each property is written under the field at the same index, so closedDate may be written as
   * null, which matches its optional field entry.
   */
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], fsGroupCode)
    writer.writeString(RESPONSE_FIELDS[2], fsGroupDesc)
    writer.writeString(RESPONSE_FIELDS[3], fsTypeCode)
    writer.writeString(RESPONSE_FIELDS[4], fsTypeDesc)
    writer.writeString(RESPONSE_FIELDS[5], joinDate)
    writer.writeString(RESPONSE_FIELDS[6], closedDate)
  }

  companion object {
    /**
     * marshaller and invoke both use these indexes, so reordering or inserting an entry shifts
     * both. Only closedDate is marked optional (fourth argument true).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fsGroupCode", "fsGroupCode", null, false, null),
        ResponseField.forString("fsGroupDesc", "fsGroupDesc", null, false, null),
        ResponseField.forString("fsTypeCode", "fsTypeCode", null, false, null),
        ResponseField.forString("fsTypeDesc", "fsTypeDesc", null, false, null),
        ResponseField.forString("joinDate", "joinDate", null, false, null),
        ResponseField.forString("closedDate", "closedDate", null, true, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment MrpMoneyInsuranceProductsFragment on CreditAccountProduct {\n" +
        "  __typename\n" +
        "  fsGroupCode\n" +
        "  fsGroupDesc\n" +
        "  fsTypeCode\n" +
        "  fsTypeDesc\n" +
        "  joinDate\n" +
        "  closedDate\n" +
        "}"

    /**
     * The first six reads use !!, so a null for any of those fields throws NullPointerException.
     * closedDate simply stays null.
     */
    operator fun invoke(reader: ResponseReader): MrpMoneyInsuranceProductsFragment = MrpMoneyInsuranceProductsFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fsGroupCode = reader.readString(RESPONSE_FIELDS[1])!!,
        fsGroupDesc = reader.readString(RESPONSE_FIELDS[2])!!,
        fsTypeCode = reader.readString(RESPONSE_FIELDS[3])!!,
        fsTypeDesc = reader.readString(RESPONSE_FIELDS[4])!!,
        joinDate = reader.readString(RESPONSE_FIELDS[5])!!,
        closedDate = reader.readString(RESPONSE_FIELDS[6])
    )

    /**
     * Wraps invoke so callers that expect a ResponseFieldMapper can build this fragment.
     */
    fun Mapper(): ResponseFieldMapper<MrpMoneyInsuranceProductsFragment> = ResponseFieldMapper { invoke(it) }
  }
}
