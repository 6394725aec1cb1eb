/*
 * Reads one element of a Related_product2 list: readObject supplies a nested ResponseReader for
 * that element, and RelatedProductItemReader builds the object from it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object RelatedProductsListItemReader : Function1<ResponseReader.ListItemReader,
    ProductFragment.Related_product2> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Related_product2 =
      reader.readObject<ProductFragment.Related_product2> {
    RelatedProductItemReader.invoke(it)
  }
}
