/*
 * ResponseFieldMapper for WishlistFragment2.Price_range, which constructs the object directly from
 * the reader it is given.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceRangeMapper : ResponseFieldMapper<WishlistFragment2.Price_range> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Price_range =
      WishlistFragment2.Price_range(responseReader)
}
