/*
 * Wraps ProductFragment.AsGiftCardProduct.invoke in a singleton Function1, so a gift card product
 * can be read from a ResponseReader wherever a function value is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1AsGiftCardProduct1 :
    Function1<ResponseReader, ProductFragment.AsGiftCardProduct> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.AsGiftCardProduct =
      ProductFragment.AsGiftCardProduct.invoke(reader)
}
