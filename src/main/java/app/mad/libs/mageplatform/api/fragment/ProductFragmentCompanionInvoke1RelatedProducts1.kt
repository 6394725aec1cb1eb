/*
 * Reads one element of a related product list. The ListItemReader opens the element as an object
 * and delegates building it to ProductFragmentCompanionInvoke1RelatedProducts11.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductFragmentCompanionInvoke1RelatedProducts1 :
    Function1<ResponseReader.ListItemReader, ProductFragment.Related_product> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product =
      reader.readObject<ProductFragment.Related_product>(ProductFragmentCompanionInvoke1RelatedProducts11)
}
