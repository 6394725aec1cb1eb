/*
 * Writes a nullable list of Tokens_received entries into a list item writer, calling writeObject
 * once per entry with that entry's marshaller.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseWriter

private object TokensReceivedListWriter : (List<FetchVoucherCodeQuery.Tokens_received?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<FetchVoucherCodeQuery.Tokens_received?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list produces no writes.
    if (list != null) {
      for (item in list) {
        // Null entries pass null to writeObject rather than being dropped, so the number of calls
        // matches the list size.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
