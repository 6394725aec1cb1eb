/*
 * Writes the status filter entries into an Apollo list writer in list order, each through its own
 * marshaller; a null list writes nothing, and a null entry passes null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object  OrdersFilterStatusesWriter : Function2<List<CustomerOrdersFragment.Status?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CustomerOrdersFragment.Status?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
