/*
 * Writes each Shipment in a nullable list through its marshaller, keeping list order; a null list
 * writes nothing, and null elements are written as null.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Shipment
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object FragmentShipmentsWriter : Function2<List<Shipment?>?, ListItemWriter, Unit> {
  override fun invoke(list: List<Shipment?>?, listItemWriter: ListItemWriter) {
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
