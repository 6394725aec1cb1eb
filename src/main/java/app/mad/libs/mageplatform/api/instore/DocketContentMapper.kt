/*
 * Adapts Apollo's ResponseFieldMapper to DocketContent: map hands the response reader to
 * DocketContent's invoke and returns that result unchanged.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DocketContent
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DocketContentMapper() : ResponseFieldMapper<DocketContent> {
  override fun map(responseReader: ResponseReader): DocketContent =
      DocketContent.invoke(responseReader)
}
