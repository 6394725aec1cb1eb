/*
 * Exposes the reader-based construction of ProductFragment.Crosssell_product4 through Apollo's
 * ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CrosssellProduct4CompanionMapper : ResponseFieldMapper<ProductFragment.Crosssell_product4> {
  /**
   * Adds no parsing of its own; invoke does it all.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Crosssell_product4 =
      ProductFragment.Crosssell_product4.invoke(responseReader)
}
