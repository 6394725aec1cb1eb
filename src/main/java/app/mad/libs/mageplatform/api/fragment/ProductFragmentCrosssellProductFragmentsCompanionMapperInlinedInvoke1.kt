/*
 * Exposes parsing of Crosssell_product.Fragments through Apollo's ResponseFieldMapper interface.
 * Each map call forwards the reader to the Fragments companion invoke and returns the object it
 * builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentCrosssellProductFragmentsCompanionMapperInlinedInvoke1 :
    ResponseFieldMapper<ProductFragment.Crosssell_product.Fragments> {
  public override fun map(responseReader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product.Fragments = ProductFragment.Crosssell_product.Fragments.invoke(responseReader)
}
