/*
 * Writes a list of filter attributes into a list writer, turning each element into one nested
 * object through that attribute's own marshaller.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseWriter

internal object StoreFilterAttributesWriter :
      Function2<List<StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute?>?,
      ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null element passes a null marshaller to writeObject.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
