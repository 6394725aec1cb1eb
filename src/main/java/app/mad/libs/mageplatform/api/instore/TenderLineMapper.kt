package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TenderLineMapper : ResponseFieldMapper<Any> {

  /**
   * Returns Any, so callers must cast the result to TenderLine.
   */
  override fun map(responseReader: ResponseReader): Any {
    return GetInStoreReceiptsQuery.TenderLine.invoke(responseReader)
  }
}
