/*
 * A function object form of TotalDue parsing that forwards the response reader to TotalDue's
 * invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.TotalDue
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalDueReader : (ResponseReader) -> TotalDue {
  override fun invoke(reader: ResponseReader): TotalDue = TotalDue.invoke(reader)
}
