/*
 * Adapts Apollo's ResponseFieldMapper to DivisionCount: map forwards the response reader to
 * DivisionCount's invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DivisionCount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DivisionCountMapper() : ResponseFieldMapper<DivisionCount> {
  override fun map(responseReader: ResponseReader): DivisionCount = DivisionCount.invoke(responseReader)
}
