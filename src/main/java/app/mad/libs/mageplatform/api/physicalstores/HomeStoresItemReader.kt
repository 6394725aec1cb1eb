/*
 * Reads one element of a home store list: readObject opens the element as a nested object, and
 * HomeStoreReader parses its fields.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeStoresItemReader : Function1<ResponseReader.ListItemReader,
      StoresForPrimaryDivisionsQuery.HomeStore> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      StoresForPrimaryDivisionsQuery.HomeStore  =
      reader.readObject<StoresForPrimaryDivisionsQuery.HomeStore>(HomeStoreReader)
}
