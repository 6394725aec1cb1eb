/*
 * Exposes Configurable_option parsing through Apollo's ResponseFieldMapper interface. Each map
 * call hands the reader to Configurable_option's companion invoke and returns the object that
 * invoke builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductFragmentConfigurableOptionCompanionMapperInlinedInvoke1 :
    ResponseFieldMapper<ProductFragment.Configurable_option> {
  public override fun map(responseReader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option =
      ProductFragment.Configurable_option.invoke(responseReader)
}
