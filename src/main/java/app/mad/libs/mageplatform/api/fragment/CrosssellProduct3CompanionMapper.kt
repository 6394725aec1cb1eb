/*
 * Exposes the reader-based construction of ProductFragment.Crosssell_product3 through Apollo's
 * ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CrosssellProduct3CompanionMapper : ResponseFieldMapper<ProductFragment.Crosssell_product3> {
  /**
   * Adds no parsing of its own; invoke does it all.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Crosssell_product3 =
      ProductFragment.Crosssell_product3.invoke(responseReader)
}
