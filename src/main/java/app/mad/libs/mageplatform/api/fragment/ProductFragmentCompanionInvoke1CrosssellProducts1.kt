/*
 * Reads one element of a cross-sell product list. The ListItemReader opens the element as an
 * object and passes its reader to ProductFragmentCompanionInvoke1CrosssellProducts11, which builds
 * the Crosssell_product.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1CrosssellProducts1 :
    Function1<ResponseReader.ListItemReader, ProductFragment.Crosssell_product> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product =
      reader.readObject<ProductFragment.Crosssell_product>(ProductFragmentCompanionInvoke1CrosssellProducts11)
}
