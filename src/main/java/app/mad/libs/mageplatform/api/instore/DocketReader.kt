/*
 * A function object form of Docket parsing that forwards the response reader to Docket's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Docket
import com.apollographql.apollo.api.internal.ResponseReader

internal object DocketReader : (ResponseReader) -> Docket {
  override fun invoke(reader: ResponseReader): Docket = Docket.invoke(reader)
}
