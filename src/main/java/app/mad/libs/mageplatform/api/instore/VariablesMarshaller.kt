/*
 * Writes the receipt query's input variables to an InputFieldWriter under fixed field names. A
 * variable is written only when its defined flag is set, so undefined variables are left out,
 * while defined ones holding null are written as null.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.type.EmailDocketSortField
import app.mad.libs.mageplatform.api.type.SLSortDirection
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Inputs to fetch in-store receipts
 */
class VariablesMarshaller(
  private val query: GetInStoreReceiptsQuery
) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    if (query.startDate.defined) {
      writer.writeString("startDate", query.startDate.value as String?)
    }
    if (query.endDate.defined) {
      writer.writeString("endDate", query.endDate.value as String?)
    }
    if (query.divisionIds.defined) {
      // A defined but null list is written as a null list, not an empty one; null elements are
      // passed to writeString unchanged.
      val divisionIds = query.divisionIds.value as List<String?>?
      writer.writeList("divisionIds", if (divisionIds != null)
          InputFieldWriter.ListWriter { listItemWriter ->
            divisionIds.forEach {
              listItemWriter.writeString(it)
            }
          } else null)
    }
    if (query.storeLocationIds.defined) {
      val storeLocationIds = query.storeLocationIds.value as List<String?>?
      writer.writeList("storeLocationIds", if (storeLocationIds != null)
              InputFieldWriter.ListWriter { listItemWriter ->
                storeLocationIds.forEach {
                  listItemWriter.writeString(it)
                }
              } else null)
    }
    if (query.sortField.defined) {
      // Enums are sent as their rawValue; the safe call writes a null sort field as null.
      writer.writeString("sortField", (query.sortField.value as EmailDocketSortField?)?.rawValue)
    }
    if (query.sortDirection.defined) {
      writer.writeString("sortDirection", (query.sortDirection.value as SLSortDirection?)?.rawValue)
    }
  }
}
