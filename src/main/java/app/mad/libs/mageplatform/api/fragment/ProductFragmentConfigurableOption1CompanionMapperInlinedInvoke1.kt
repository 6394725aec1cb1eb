/*
 * Exposes Configurable_option1 parsing through Apollo's ResponseFieldMapper interface. Each map
 * call hands the reader to Configurable_option1's companion invoke and returns the object that
 * invoke builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentConfigurableOption1CompanionMapperInlinedInvoke1 :
    ResponseFieldMapper<ProductFragment.Configurable_option1> {
  public override fun map(responseReader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option1 =
      ProductFragment.Configurable_option1.invoke(responseReader)
}
