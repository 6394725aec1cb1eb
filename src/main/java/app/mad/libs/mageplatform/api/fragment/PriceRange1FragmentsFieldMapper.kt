/*
 * Field mapper that builds the Fragments holder of Price_range1 from a ResponseReader by calling
 * that holder's invoke, for ResponseFieldMapper callers.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRange1FragmentsFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Price_range1.Fragments> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Price_range1.Fragments = SharedWishlistFragment.Price_range1.Fragments.invoke(responseReader)}
