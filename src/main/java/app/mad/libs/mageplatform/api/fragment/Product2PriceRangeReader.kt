/*
 * Function value that reads a Price_range1 via Price_range1.invoke, the same construction
 * PriceRange1FieldMapper performs.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product2PriceRangeReader : Function1<ResponseReader, SharedWishlistFragment.Price_range1> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Price_range1 = SharedWishlistFragment.Price_range1.invoke(reader)
}
