/*
 * Function that reads a WishlistFragment2.Price_range1 by passing the response reader to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product2PriceRangeReader : Function1<ResponseReader, WishlistFragment2.Price_range1> {
  override fun invoke(reader: ResponseReader): WishlistFragment2.Price_range1 =
      WishlistFragment2.Price_range1(reader)
}
