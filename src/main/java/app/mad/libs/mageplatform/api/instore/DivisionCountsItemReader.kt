/*
 * Reads one DivisionCount from a list position; readObject opens the nested object and
 * DivisionCountReader builds it via DivisionCount.invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.DivisionCount
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object DivisionCountsItemReader : Function1<ListItemReader, DivisionCount> {
  override operator fun invoke(reader: ListItemReader): DivisionCount = reader.readObject<DivisionCount>(DivisionCountReader)
}
