/*
 * Builds one CustomerOrdersFragment.Division from an object reader;
 * OrdersFilterDivisionsListReader invokes it for every division element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrdersFilterDivisionReader : (ResponseReader) -> CustomerOrdersFragment.Division {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Division =
      CustomerOrdersFragment.Division.invoke(reader)
}
