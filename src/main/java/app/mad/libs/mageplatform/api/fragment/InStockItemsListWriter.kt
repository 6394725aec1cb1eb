/*
 * Writes in-stock registry items into a response list, one object per item, each produced by that
 * item's own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object InStockItemsListWriter : Function2<List<GiftRegistryFragment.In_stock_item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<GiftRegistryFragment.In_stock_item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if(items != null) {
      for (itemsItem in items) {
        // A null item still gets an element, because writeObject is called with null.
        listItemWriter.writeObject(itemsItem?.marshaller())
      }
    }
  }
}
