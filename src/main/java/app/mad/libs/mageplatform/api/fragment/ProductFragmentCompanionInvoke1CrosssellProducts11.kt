/*
 * Builds a Crosssell_product from the object reader that
 * ProductFragmentCompanionInvoke1CrosssellProducts1 supplies for each list element, by delegating
 * to the type's companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1CrosssellProducts11 :
    Function1<ResponseReader, ProductFragment.Crosssell_product> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product = ProductFragment.Crosssell_product.invoke(reader)
}
