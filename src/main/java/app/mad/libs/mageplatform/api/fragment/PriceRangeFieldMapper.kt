/*
 * Field mapper that builds a Price_range from a ResponseReader by calling Price_range.invoke, for
 * callers that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRangeFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Price_range> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Price_range = SharedWishlistFragment.Price_range.invoke(responseReader)}
