/*
 * Exposes GetStoreFilterAttribute.invoke as a function object, which
 * GetStoreFilterAttributesItemReader hands to readObject to parse each filter attribute in a list.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetStoreFilterAttributeReader : Function1<ResponseReader,
      StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute> {
  override fun invoke(reader: ResponseReader): StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute =
      StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute.invoke(reader)
}
