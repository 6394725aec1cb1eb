/*
 * Writes a list of Upsell_product4 as list items, each item filled by that element's own
 * marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product4

internal object AsBundleUpsellProductsWriter :
    Function2<List<Upsell_product4?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Upsell_product4?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, while a null element still calls writeObject, with a null
    // marshaller.
    list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
