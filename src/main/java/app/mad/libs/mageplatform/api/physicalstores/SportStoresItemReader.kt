/*
 * Reads one element of a sport store list: readObject opens the element as a nested object, and
 * SportStoreReader parses its fields.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object SportStoresItemReader : Function1<ResponseReader.ListItemReader,
      StoresForPrimaryDivisionsQuery.SportStore> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      StoresForPrimaryDivisionsQuery.SportStore =
      reader.readObject<StoresForPrimaryDivisionsQuery.SportStore>(SportStoreReader)
}
