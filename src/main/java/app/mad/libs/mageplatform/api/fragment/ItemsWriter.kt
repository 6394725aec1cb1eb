/*
 * Writes order items into an Apollo list writer in list order, each through its own marshaller; a
 * null list writes nothing, and a null item passes null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object  ItemsWriter : Function2<List<CustomerOrdersFragment.Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CustomerOrdersFragment.Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
