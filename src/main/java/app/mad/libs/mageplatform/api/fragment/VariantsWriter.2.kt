/*
 * Writes each Variant of a list through its marshaller; a null list writes no items, and null
 * elements reach writeObject as a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Variant
import com.apollographql.apollo.api.internal.ResponseWriter

object VariantsWriter : Function2<List<Variant?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Variant?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
