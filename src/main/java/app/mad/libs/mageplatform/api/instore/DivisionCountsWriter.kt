/*
 * Writes a DivisionCount list in order, giving each element's marshaller to the item writer; a
 * null list writes nothing, while a null element reaches writeObject as null.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DivisionCount
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DivisionCountsWriter : Function2<List<DivisionCount?>?, ListItemWriter, Unit> {
  override operator fun invoke(list: List<DivisionCount?>?, listItemWriter: ListItemWriter) {
    list?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
