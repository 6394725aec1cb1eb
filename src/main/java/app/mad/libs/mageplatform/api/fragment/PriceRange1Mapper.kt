/*
 * Adapts ProductFragment.Price_range1's reader-based invoke to Apollo's ResponseFieldMapper,
 * adding no parsing logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRange1Mapper : ResponseFieldMapper<ProductFragment.Price_range1> {
  override fun map(responseReader: ResponseReader): ProductFragment.Price_range1 =
      ProductFragment.Price_range1.invoke(responseReader)
}
