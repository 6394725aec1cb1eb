/*
 * Exposes StoreLocationCount.invoke as a Function1 over ResponseReader, so
 * StoreLocationCountsItemReader can pass it to readObject for each list item.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.StoreLocationCount
import com.apollographql.apollo.api.internal.ResponseReader

internal object StoreLocationCountReader : Function1<ResponseReader, StoreLocationCount> {
  override operator fun invoke(reader: ResponseReader): StoreLocationCount = StoreLocationCount.invoke(reader)
}
