/*
 * Reads one element of an Upsell_product2 list: readObject supplies a nested ResponseReader for
 * that element, and UpsellProductItemReader builds the object from it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object UpsellProductsListItemReader : Function1<ResponseReader.ListItemReader,
    ProductFragment.Upsell_product2> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Upsell_product2 =
      reader.readObject<ProductFragment.Upsell_product2> {
    UpsellProductItemReader.invoke(it)
  }
}
