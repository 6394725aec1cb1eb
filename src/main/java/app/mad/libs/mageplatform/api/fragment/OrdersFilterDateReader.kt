/*
 * Builds one CustomerOrdersFragment.Date from an object reader; OrdersFilterDatesListReader uses
 * it for each date element it opens.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDateReader : (ResponseReader) -> CustomerOrdersFragment.Date {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Date =
      CustomerOrdersFragment.Date.invoke(reader)
}
