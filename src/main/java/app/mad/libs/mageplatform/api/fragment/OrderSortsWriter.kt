/*
 * Writes order sorts into an Apollo list writer in list order, each through its own marshaller; a
 * null list writes nothing, and a null entry passes null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object  OrderSortsWriter : Function2<List<CustomerOrdersFragment.OrderSort?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CustomerOrdersFragment.OrderSort?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
