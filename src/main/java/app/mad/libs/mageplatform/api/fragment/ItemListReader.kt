/*
 * Parses one element of the item list: readObject opens the element as a nested object, and
 * ItemReader builds the Item from that reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemListReader : (ResponseReader.ListItemReader) -> CustomerOrdersFragment.Item {
  override operator fun invoke(reader: ResponseReader.ListItemReader): CustomerOrdersFragment.Item
      = reader.readObject<CustomerOrdersFragment.Item> {
    ItemReader.invoke(it)
  }
}
