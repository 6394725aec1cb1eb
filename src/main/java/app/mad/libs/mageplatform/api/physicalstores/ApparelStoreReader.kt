/*
 * Wraps ApparelStore.invoke as a function object, so ApparelStoresItemReader can hand it to
 * readObject as the parser for each list element.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseReader

internal object ApparelStoreReader : Function1<ResponseReader,
      StoresForPrimaryDivisionsQuery.ApparelStore> {
  override fun invoke(reader: ResponseReader): StoresForPrimaryDivisionsQuery.ApparelStore =
      StoresForPrimaryDivisionsQuery.ApparelStore.invoke(reader)
}
