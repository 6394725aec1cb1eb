/*
 * Exposes the reader-based construction of ProductFragment.Crosssell_product2 through Apollo's
 * ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CrosssellProduct2CompanionMapper : ResponseFieldMapper<ProductFragment.Crosssell_product2> {
  /**
   * Adds no parsing of its own; invoke does it all.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Crosssell_product2 =
      ProductFragment.Crosssell_product2.invoke(responseReader)
}
