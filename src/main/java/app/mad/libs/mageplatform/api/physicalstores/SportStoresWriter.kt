/*
 * Writes a list of sport stores into a list writer as one nested object per element, using each
 * store's own marshaller.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseWriter

internal object SportStoresWriter : Function2<List<StoresForPrimaryDivisionsQuery.SportStore?>?,
      ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<StoresForPrimaryDivisionsQuery.SportStore?>?,
      listItemWriter: ResponseWriter.ListItemWriter)
      {
    // A null list writes nothing, and a null element gives writeObject a null marshaller.
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
