/*
 * Builds a Related_product from the object reader that
 * ProductFragmentCompanionInvoke1RelatedProducts1 supplies for each list element, using the type's
 * companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1RelatedProducts11 :
    Function1<ResponseReader, ProductFragment.Related_product> {
  public override fun invoke(reader: ResponseReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product = ProductFragment.Related_product.invoke(reader)
}
