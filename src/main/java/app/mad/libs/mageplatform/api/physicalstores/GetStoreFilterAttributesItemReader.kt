/*
 * Reads one element of a filter attribute list: readObject opens the element as a nested object,
 * and GetStoreFilterAttributeReader parses its fields into a GetStoreFilterAttribute.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetStoreFilterAttributesItemReader : Function1<ResponseReader.ListItemReader,
      StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute  =
      reader.readObject<StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute>(
          GetStoreFilterAttributeReader)
}
