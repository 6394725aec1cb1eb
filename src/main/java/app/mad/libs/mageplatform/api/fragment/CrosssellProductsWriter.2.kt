/*
 * Writes each Crosssell_product1 in the list through its own marshaller; a null list writes
 * nothing, and a null element passes a null marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product1
import com.apollographql.apollo.api.internal.ResponseWriter

object CrosssellProductsWriter : Function2<List<Crosssell_product1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Crosssell_product1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
