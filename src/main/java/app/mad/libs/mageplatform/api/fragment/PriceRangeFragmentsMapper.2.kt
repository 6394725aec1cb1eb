/*
 * Mapper producing WishlistFragment2.Price_range.Fragments, the fragment holder for Price_range,
 * by passing the response reader to its constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceRangeFragmentsMapper : ResponseFieldMapper<WishlistFragment2.Price_range.Fragments> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Price_range.Fragments =
      WishlistFragment2.Price_range.Fragments(responseReader)
}
