/*
 * Wraps ProductFragment.AsConfigurableProduct.invoke in a singleton Function1, so a configurable
 * product can be read from a ResponseReader wherever a function value is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1AsConfigurableProduct1 :
    Function1<ResponseReader, ProductFragment.AsConfigurableProduct> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.AsConfigurableProduct =
      ProductFragment.AsConfigurableProduct.invoke(reader)
}
