/*
 * Parses each element of the division list by opening it with readObject and passing the nested
 * reader to OrdersFilterDivisionReader, which returns the Division.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDivisionsListReader : (ResponseReader.ListItemReader) ->
    CustomerOrdersFragment.Division {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      CustomerOrdersFragment.Division = reader.readObject<CustomerOrdersFragment.Division> {
    OrdersFilterDivisionReader.invoke(it)
  }
}
