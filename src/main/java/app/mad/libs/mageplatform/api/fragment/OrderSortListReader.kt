/*
 * Parses each element of the order-sort list by opening it with readObject and handing the nested
 * reader to OrderSortReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSortListReader : (ResponseReader.ListItemReader) ->
    CustomerOrdersFragment.OrderSort {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CustomerOrdersFragment.OrderSort = reader.readObject<CustomerOrdersFragment.OrderSort> {
    OrderSortReader.invoke(it)
  }
}
