/*
 * Lets Apollo build an ApparelStore from a response reader by passing it to ApparelStore.invoke
 * and returning the result as Any?.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ApparelStoreMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      StoresForPrimaryDivisionsQuery.ApparelStore.invoke(responseReader)
}
