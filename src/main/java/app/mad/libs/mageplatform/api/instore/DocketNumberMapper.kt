/*
 * Adapts Apollo's ResponseFieldMapper to DocketNumber: map forwards the response reader to
 * DocketNumber's invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DocketNumber
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocketNumberMapper() : ResponseFieldMapper<DocketNumber> {
  override fun map(responseReader: ResponseReader): DocketNumber = DocketNumber.invoke(responseReader)
}
