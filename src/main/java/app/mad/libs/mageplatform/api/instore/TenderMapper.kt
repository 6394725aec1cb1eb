package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TenderMapper : ResponseFieldMapper<Any> {

  /**
   * Returns Any, so callers must cast the result to Tender.
   */
  override fun map(responseReader: ResponseReader): Any {
    return GetInStoreReceiptsQuery.Tender.invoke(responseReader)
  }
}
