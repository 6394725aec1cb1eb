/*
 * Writes each Related_product1 of the list through its marshaller; a null list writes nothing, and
 * null elements give writeObject a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product1
import com.apollographql.apollo.api.internal.ResponseWriter

object RelatedProductsWriter : Function2<List<Related_product1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Related_product1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
