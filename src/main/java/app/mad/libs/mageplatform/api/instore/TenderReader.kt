/*
 * A function object form of Tender parsing that forwards the response reader to Tender's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Tender
import com.apollographql.apollo.api.internal.ResponseReader

internal object TenderReader : (ResponseReader) -> Tender {
  override fun invoke(reader: ResponseReader): Tender = Tender.invoke(reader)
}
