/*
 * Exposes the reader-based construction of ProductFragment.Crosssell_product4.Fragments through
 * Apollo's ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CrosssellProduct4FragmentsMapper : ResponseFieldMapper<ProductFragment.Crosssell_product4.Fragments> {
  /**
   * Hands the reader straight to invoke, which holds all the field reading.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Crosssell_product4.Fragments =
      ProductFragment.Crosssell_product4.Fragments.invoke(responseReader)
}
