/*
 * Parses one element of the filter's date list: readObject enters the element's object, and
 * OrdersFilterDateReader builds the Date from it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDatesListReader : (ResponseReader.ListItemReader) ->
    CustomerOrdersFragment.Date {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CustomerOrdersFragment.Date = reader.readObject<CustomerOrdersFragment.Date> {
    OrdersFilterDateReader.invoke(it)
  }
}
