/*
 * Adapts Apollo's ResponseFieldMapper to DocketNumberLine: map hands the response reader to
 * DocketNumberLine's invoke and returns that result unchanged.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DocketNumberLine
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocketNumberLineMapper() : ResponseFieldMapper<DocketNumberLine> {
  override fun map(responseReader: ResponseReader): DocketNumberLine =
      DocketNumberLine.invoke(responseReader)
}
