/*
 * Wraps SportStore.invoke as a function object, so SportStoresItemReader can pass it to readObject
 * as the parser for each element.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object SportStoreReader : Function1<ResponseReader,
      StoresForPrimaryDivisionsQuery.SportStore> {
  override fun invoke(reader: ResponseReader): StoresForPrimaryDivisionsQuery.SportStore =
      StoresForPrimaryDivisionsQuery.SportStore.invoke(reader)
}
