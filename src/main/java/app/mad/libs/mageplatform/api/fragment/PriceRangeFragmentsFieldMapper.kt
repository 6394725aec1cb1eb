/*
 * Field mapper that builds the Fragments holder of Price_range from a ResponseReader by calling
 * that holder's invoke, for ResponseFieldMapper callers.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRangeFragmentsFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Price_range.Fragments> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Price_range.Fragments = SharedWishlistFragment.Price_range.Fragments.invoke(responseReader)}
