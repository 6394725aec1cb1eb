/*
 * Reads a single OrderSort object from an already opened reader; OrderSortListReader calls it once
 * per list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderSortReader : (ResponseReader) -> CustomerOrdersFragment.OrderSort {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.OrderSort =
      CustomerOrdersFragment.OrderSort.invoke(reader)
}
