/*
 * Adapts Apollo's ResponseFieldMapper to the query's Date type by forwarding the reader to Date's
 * invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DateMapper() : ResponseFieldMapper<Date> {
  override fun map(responseReader: ResponseReader): Date = Date.invoke(responseReader)
}
