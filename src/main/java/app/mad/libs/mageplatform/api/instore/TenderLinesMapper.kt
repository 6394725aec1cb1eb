/*
 * Builds TenderLines from a response reader; the result is typed Any, so callers must cast it to
 * TenderLines.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TenderLinesMapper : ResponseFieldMapper<Any> {

  override fun map(responseReader: ResponseReader): Any {
    return GetInStoreReceiptsQuery.TenderLines.invoke(responseReader)
  }
}
