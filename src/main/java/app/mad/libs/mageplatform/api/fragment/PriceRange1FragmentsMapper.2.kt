/*
 * Mapper that builds the Fragments holder of WishlistFragment2.Price_range1 from a response
 * reader, for use wherever a ResponseFieldMapper is required.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object PriceRange1FragmentsMapper : ResponseFieldMapper<WishlistFragment2.Price_range1.Fragments> {
  override fun map(responseReader: ResponseReader): WishlistFragment2.Price_range1.Fragments =
      WishlistFragment2.Price_range1.Fragments(responseReader)
}
