/*
 * Writes a list of home stores into a list writer as one nested object per element, using each
 * store's own marshaller.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseWriter

internal object HomeStoresWriter : Function2<List<StoresForPrimaryDivisionsQuery.HomeStore?>?,
      ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<StoresForPrimaryDivisionsQuery.HomeStore?>?,
      listItemWriter: ResponseWriter.ListItemWriter)
      {
    // A null list writes nothing, and a null element gives writeObject a null marshaller.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
