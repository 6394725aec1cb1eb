/*
 * Exposes the reader-based construction of ProductFragment.Price_range.Fragments through Apollo's
 * ResponseFieldMapper interface, with no parsing of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PriceRangeFragmentsMapper : ResponseFieldMapper<ProductFragment.Price_range.Fragments> {
  override fun map(responseReader: ResponseReader): ProductFragment.Price_range.Fragments =
      ProductFragment.Price_range.Fragments.invoke(responseReader)
}
