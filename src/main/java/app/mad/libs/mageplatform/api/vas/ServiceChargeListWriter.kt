/*
 * Writes a nullable list of Service_charge entries into a list item writer, one writeObject call
 * per entry, each through that entry's marshaller.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseWriter

private object ServiceChargeListWriter : (List<FetchVoucherCodeQuery.Service_charge?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<FetchVoucherCodeQuery.Service_charge?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // If the list itself is null, nothing is written.
    if (list != null) {
      for (item in list) {
        // A null entry is not skipped: writeObject receives null, so there is one call for each
        // entry.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
