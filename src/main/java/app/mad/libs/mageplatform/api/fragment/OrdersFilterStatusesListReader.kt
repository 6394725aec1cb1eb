/*
 * Parses each element of the status list: readObject opens the element as an object, and
 * OrdersFilterStatusReader builds the Status from it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterStatusesListReader : (ResponseReader.ListItemReader) ->
    CustomerOrdersFragment.Status {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CustomerOrdersFragment.Status = reader.readObject<CustomerOrdersFragment.Status> {
    OrdersFilterStatusReader.invoke(it)
  }
}
