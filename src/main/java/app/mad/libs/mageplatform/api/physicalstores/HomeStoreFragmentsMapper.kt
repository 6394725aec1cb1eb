/*
 * Lets Apollo map a home store's fragment fields by passing the reader to
 * HomeStore.Fragments.invoke and returning the result untyped.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeStoreFragmentsMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      StoresForPrimaryDivisionsQuery.HomeStore.Fragments.invoke(responseReader)
}
