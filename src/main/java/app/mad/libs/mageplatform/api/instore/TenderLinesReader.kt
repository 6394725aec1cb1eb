/*
 * Wraps TenderLines.invoke in a function object so it can be handed to reader calls that expect a
 * callback.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

internal object TenderLinesReader : Function1<ResponseReader, GetInStoreReceiptsQuery.TenderLines> {
  override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.TenderLines =
      GetInStoreReceiptsQuery.TenderLines.invoke(reader)
}
