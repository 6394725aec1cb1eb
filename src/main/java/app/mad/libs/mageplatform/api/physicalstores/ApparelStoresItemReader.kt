/*
 * Reads one element of an apparel store list: readObject opens the element as a nested object, and
 * ApparelStoreReader then parses its fields.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object ApparelStoresItemReader : Function1<ResponseReader.ListItemReader,
      StoresForPrimaryDivisionsQuery.ApparelStore> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      StoresForPrimaryDivisionsQuery.ApparelStore =
      reader.readObject<StoresForPrimaryDivisionsQuery.ApparelStore>(ApparelStoreReader)
}
