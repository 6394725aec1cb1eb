/*
 * ResponseFieldMapper for WishlistFragment2.Price_range1 that hands the response reader unchanged
 * to that type's reader constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceRange1Mapper : ResponseFieldMapper<WishlistFragment2.Price_range1> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Price_range1 =
      WishlistFragment2.Price_range1(responseReader)
}
