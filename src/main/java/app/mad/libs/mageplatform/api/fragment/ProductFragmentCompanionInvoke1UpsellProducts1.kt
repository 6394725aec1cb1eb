/*
 * Reads one element of an upsell product list. The ListItemReader opens the element as an object
 * and delegates building it to ProductFragmentCompanionInvoke1UpsellProducts11.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1UpsellProducts1 :
    Function1<ResponseReader.ListItemReader, ProductFragment.Upsell_product> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product =
      reader.readObject<ProductFragment.Upsell_product>(ProductFragmentCompanionInvoke1UpsellProducts11)
}
