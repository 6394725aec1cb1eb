/*
 * Function that reads a WishlistFragment2.Price_range by constructing it from the given response
 * reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductPriceRangeReader : Function1<ResponseReader, WishlistFragment2.Price_range> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.Price_range =
      WishlistFragment2.Price_range(reader)
}
