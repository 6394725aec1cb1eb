/*
 * Writes StoreLocationCount values in list order by giving each element's marshaller to the item
 * writer; a null list writes nothing and a null element is passed as null.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.StoreLocationCount
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object StoreLocationCountsWriter : Function2<List<StoreLocationCount?>?, ListItemWriter, Unit> {
  override operator fun invoke(list: List<StoreLocationCount?>?, listItemWriter: ListItemWriter) {
    list?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
