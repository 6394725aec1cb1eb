/*
 * Exposes WishlistFragment.Price_range1.invoke as a Function1 object that takes a ResponseReader
 * and returns the parsed Price_range1.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product2PriceRangeReader : Function1<ResponseReader, WishlistFragment.Price_range1>
    {
  override fun invoke(reader: ResponseReader): WishlistFragment.Price_range1 =
      WishlistFragment.Price_range1.invoke(reader)
}
