/*
 * Writes each Item of a list through that item's own marshaller, one list element per item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemsMarshaller : Function2<List<SharedWishlistFragment.Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<SharedWishlistFragment.Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null item gives writeObject a null marshaller.
    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
