/*
 * Wraps TenderLine.invoke in a function object so it can be passed to readObject, as
 * TenderLinesItemReader does.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

internal object TenderLineReader : Function1<ResponseReader, GetInStoreReceiptsQuery.TenderLine> {
  override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.TenderLine =
      GetInStoreReceiptsQuery.TenderLine.invoke(reader)
}
