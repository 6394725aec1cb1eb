/*
 * Exposes WishlistFragment.Price_range.invoke as a Function1 object that takes a ResponseReader
 * and returns the parsed Price_range.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPriceRangeReader : Function1<ResponseReader, WishlistFragment.Price_range> {
  override fun invoke(reader: ResponseReader): WishlistFragment.Price_range =
      WishlistFragment.Price_range.invoke(reader)
}
