/*
 * Wraps HomeStore.invoke as a function object, so HomeStoresItemReader can pass it to readObject
 * as the parser for each element.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeStoreReader : Function1<ResponseReader,
      StoresForPrimaryDivisionsQuery.HomeStore> {
  override fun invoke(reader: ResponseReader): StoresForPrimaryDivisionsQuery.HomeStore =
      StoresForPrimaryDivisionsQuery.HomeStore.invoke(reader)
}
