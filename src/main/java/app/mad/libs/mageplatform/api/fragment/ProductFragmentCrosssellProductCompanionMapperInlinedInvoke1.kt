/*
 * Exposes Crosssell_product parsing through Apollo's ResponseFieldMapper interface. Each map call
 * forwards the reader to Crosssell_product's companion invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentCrosssellProductCompanionMapperInlinedInvoke1 :
    ResponseFieldMapper<ProductFragment.Crosssell_product> {
  public override fun map(responseReader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product =
      ProductFragment.Crosssell_product.invoke(responseReader)
}
