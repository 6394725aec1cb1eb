/*
 * A function object form of DocketNumberLine parsing, usable where a (ResponseReader) ->
 * DocketNumberLine lambda is expected.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DocketNumberLine
import com.apollographql.apollo.api.internal.ResponseReader

internal object DocketNumberLineReader : (ResponseReader) -> DocketNumberLine {
  override fun invoke(reader: ResponseReader): DocketNumberLine = DocketNumberLine.invoke(reader)
}
