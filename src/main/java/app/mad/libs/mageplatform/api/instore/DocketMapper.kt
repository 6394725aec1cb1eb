/*
 * Adapts Apollo's ResponseFieldMapper to Docket: map forwards the response reader to Docket's
 * invoke and returns the result.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Docket
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocketMapper() : ResponseFieldMapper<Docket> {
  override fun map(responseReader: ResponseReader): Docket = Docket.invoke(responseReader)
}
