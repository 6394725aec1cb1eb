/*
 * Builds an Upsell_product from the object reader that
 * ProductFragmentCompanionInvoke1UpsellProducts1 supplies for each list element, using the type's
 * companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1UpsellProducts11 :
    Function1<ResponseReader, ProductFragment.Upsell_product> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product = ProductFragment.Upsell_product.invoke(reader)
}
