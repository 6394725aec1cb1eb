/*
 * Lets Apollo build the query's top-level Data object by passing the response reader to
 * Data.invoke.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? =
      StoresForPrimaryDivisionsQuery.Data.invoke(responseReader)
}
