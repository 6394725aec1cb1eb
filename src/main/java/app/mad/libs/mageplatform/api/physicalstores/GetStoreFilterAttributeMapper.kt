/*
 * Adapts GetStoreFilterAttribute.invoke to Apollo's ResponseFieldMapper, so a response reader
 * yields a filter attribute that is returned untyped as Any?.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetStoreFilterAttributeMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      StoresForPrimaryDivisionsQuery.GetStoreFilterAttribute.invoke(responseReader)
}
