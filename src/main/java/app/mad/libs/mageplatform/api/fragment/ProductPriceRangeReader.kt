/*
 * Function value that reads a Price_range via Price_range.invoke, the same construction
 * PriceRangeFieldMapper performs.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPriceRangeReader : Function1<ResponseReader, SharedWishlistFragment.Price_range> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Price_range = SharedWishlistFragment.Price_range.invoke(reader)
}
