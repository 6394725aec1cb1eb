/*
 * Function object that reads one CustomerOrdersFragment.OrdersFilter by delegating the given
 * reader to OrdersFilter's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterReader : (ResponseReader) -> CustomerOrdersFragment.OrdersFilter {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.OrdersFilter =
      CustomerOrdersFragment.OrdersFilter.invoke(reader)
}
