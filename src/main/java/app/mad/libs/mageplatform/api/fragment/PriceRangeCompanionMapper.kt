/*
 * Adapts ProductFragment.Price_range's reader-based invoke to Apollo's ResponseFieldMapper, adding
 * no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRangeCompanionMapper : ResponseFieldMapper<ProductFragment.Price_range> {
  override fun map(responseReader: ResponseReader): ProductFragment.Price_range =
      ProductFragment.Price_range.invoke(responseReader)
}
