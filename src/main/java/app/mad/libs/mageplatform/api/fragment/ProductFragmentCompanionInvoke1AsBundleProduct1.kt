/*
 * Wraps ProductFragment.AsBundleProduct.invoke in a singleton Function1, so a bundle product can
 * be read from a ResponseReader wherever a function value is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1AsBundleProduct1 :
    Function1<ResponseReader, ProductFragment.AsBundleProduct> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.AsBundleProduct =
      ProductFragment.AsBundleProduct.invoke(reader)
}
