/*
 * Serialises a street list by writing each element as one string list item, keeping the list's
 * order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShippingAddressStreetsWriter : Function2<List<String>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(list: List<String>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items at all rather than failing; null elements are still passed to
    // writeString.
    if (list != null) {
      for (listItem: String? in list) {
        listItemWriter.writeString(listItem)
      }
    }
  }
}
