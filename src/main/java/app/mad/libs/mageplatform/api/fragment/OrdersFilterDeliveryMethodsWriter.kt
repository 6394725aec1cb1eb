/*
 * Writes the delivery-method filter entries into an Apollo list writer in list order, each through
 * its own marshaller; a null list writes nothing, and a null entry passes null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object  OrdersFilterDeliveryMethodsWriter : Function2<List<CustomerOrdersFragment.Delivery_method?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CustomerOrdersFragment.Delivery_method?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
