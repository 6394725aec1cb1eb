/*
 * Writes registry items into a response list, one object per item, each produced by that item's
 * own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemsListWriter : Function2<List<GiftRegistryFragment.Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(items: List<GiftRegistryFragment.Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no elements at all.
    if(items != null) {
      for (itemsItem in items) {
        listItemWriter.writeObject(itemsItem?.marshaller())
      }
    }
  }
}
