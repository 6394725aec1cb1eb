/*
 * Lets Apollo build a HomeStore from a response reader by passing it to HomeStore.invoke and
 * returning the result as Any?.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeStoreMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      StoresForPrimaryDivisionsQuery.HomeStore.invoke(responseReader)
}
