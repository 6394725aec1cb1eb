/*
 * Writes out-of-stock registry items into a response list, one object per item, each produced by
 * that item's own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OutOfStockItemsListWriter : Function2<List<GiftRegistryFragment.Out_of_stock_item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<GiftRegistryFragment.Out_of_stock_item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if(items != null) {
      // The written elements keep the order of the input list.
      for (itemsItem in items) {
        listItemWriter.writeObject(itemsItem?.marshaller())
      }
    }
  }
}
