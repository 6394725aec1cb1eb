/*
 * Serializes a nullable list of LocalCm entries into an Apollo response list, handing each entry
 * to its own marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataLocalCmsWriter : Function2<List<CategoryQuery.LocalCm?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CategoryQuery.LocalCm?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, and a null item passes a null marshaller to writeObject.
    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
