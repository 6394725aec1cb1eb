/*
 * Writes each Date in list order through its marshaller; a null list writes nothing, and a null
 * element is passed to writeObject as null.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Date
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object DatesWriter : Function2<List<Date?>?, ListItemWriter, Unit> {
  override operator fun invoke(list: List<Date?>?, listItemWriter: ListItemWriter) {
    list?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
