/*
 * Exposes DivisionCount.invoke as a Function1, letting DivisionCountsItemReader pass it to
 * readObject for each nested list item.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DivisionCount
import com.apollographql.apollo.api.internal.ResponseReader

internal object DivisionCountReader : Function1<ResponseReader, DivisionCount> {
  override operator fun invoke(reader: ResponseReader): DivisionCount = DivisionCount.invoke(reader)
}
