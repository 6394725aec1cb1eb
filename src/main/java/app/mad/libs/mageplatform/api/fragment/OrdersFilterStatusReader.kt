/*
 * Builds one CustomerOrdersFragment.Status from an object reader; OrdersFilterStatusesListReader
 * calls it for each status element it opens.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterStatusReader : (ResponseReader) -> CustomerOrdersFragment.Status {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Status =
      CustomerOrdersFragment.Status.invoke(reader)
}
