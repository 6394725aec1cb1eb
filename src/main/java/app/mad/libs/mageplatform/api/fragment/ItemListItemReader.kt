/*
 * Reads one element of an item list as a nested object and passes that object's reader to the
 * private ItemReader, which builds the OrderFragment.Item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemListItemReader : Function1<ResponseReader.ListItemReader, OrderFragment.Item> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): OrderFragment.Item =
      reader.readObject<OrderFragment.Item>(ItemReader)

  /**
   * Private, so only the list reader above can use it.
   */
  private object ItemReader : Function1<ResponseReader, OrderFragment.Item> {
    override operator fun invoke(reader: ResponseReader): OrderFragment.Item = OrderFragment.Item(reader)
  }
}
