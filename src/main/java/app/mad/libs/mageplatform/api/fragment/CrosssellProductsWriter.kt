/*
 * Writes a list of Crosssell_product2 values through an Apollo ListItemWriter, handing each
 * element's own marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CrosssellProductsWriter : Function2<List<ProductFragment.Crosssell_product2?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProductFragment.Crosssell_product2?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, while a null element passes a null marshaller to writeObject
    // instead of being skipped.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
