/*
 * Writes each tender line as a list object through its marshaller, in order. A null list writes no
 * items, and a null element passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TenderLinesMarshallerListWriter : Function2<List<GetInStoreReceiptsQuery.TenderLine?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    tenderLineList: List<GetInStoreReceiptsQuery.TenderLine?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    tenderLineList?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
