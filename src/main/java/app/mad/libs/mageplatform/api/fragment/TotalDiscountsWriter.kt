/*
 * Writes a nullable list of Discount entries through their marshallers in order; a null list
 * writes nothing, and null elements go to writeObject as null.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Discount
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object TotalDiscountsWriter : Function2<List<Discount?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Discount?>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
