/*
 * Writes each Option of a list through its marshaller; a null list writes no items, and null
 * elements reach writeObject as a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Option
import com.apollographql.apollo.api.internal.ResponseWriter

object OptionsWriter : Function2<List<Option?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<Option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
