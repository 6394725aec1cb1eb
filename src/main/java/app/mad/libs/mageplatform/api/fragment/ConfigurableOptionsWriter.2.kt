/*
 * Writes each Configurable_option of a list through its own marshaller; a null list writes
 * nothing, and a null element hands writeObject a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Configurable_option
import com.apollographql.apollo.api.internal.ResponseWriter

object ConfigurableOptionsWriter : Function2<List<Configurable_option?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Configurable_option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
