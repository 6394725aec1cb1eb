/*
 * Exposes the reader-based construction of ProductFragment.Crosssell_product1.Fragments through
 * Apollo's ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CrosssellProduct1FragmentsMapper : ResponseFieldMapper<ProductFragment.Crosssell_product1.Fragments> {
  /**
   * Hands the reader straight to invoke, which holds all the field reading.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Crosssell_product1.Fragments =
      ProductFragment.Crosssell_product1.Fragments.invoke(responseReader)
}
