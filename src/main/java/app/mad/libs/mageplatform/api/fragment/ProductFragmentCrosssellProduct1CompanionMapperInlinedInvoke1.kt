/*
 * Exposes Crosssell_product1 parsing through Apollo's ResponseFieldMapper interface. Each map call
 * forwards the reader to Crosssell_product1's companion invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentCrosssellProduct1CompanionMapperInlinedInvoke1 :
    ResponseFieldMapper<ProductFragment.Crosssell_product1> {
  public override fun map(responseReader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product1 =
      ProductFragment.Crosssell_product1.invoke(responseReader)
}
