/*
 * Exposes ProductFragment parsing through Apollo's ResponseFieldMapper interface. Each map call
 * passes the reader straight to ProductFragment's companion invoke and returns the fragment it
 * builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ProductFragment> {
  public override fun map(responseReader: ResponseReader): app.mad.libs.mageplatform.api.fragment.ProductFragment = ProductFragment.invoke(responseReader)
}
