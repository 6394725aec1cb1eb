/*
 * Reads one StoreLocationCount from a list position; readObject opens the nested object and
 * StoreLocationCountReader builds it through StoreLocationCount.invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.StoreLocationCount
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object StoreLocationCountsItemReader : Function1<ListItemReader, StoreLocationCount> {
  override operator fun invoke(reader: ListItemReader): StoreLocationCount = reader.readObject<StoreLocationCount>(StoreLocationCountReader)
}
