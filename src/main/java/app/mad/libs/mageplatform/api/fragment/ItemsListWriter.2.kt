/*
 * Writes each WishlistFragment2.Item of a list into a response list as an object, using the item's
 * own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemsListWriter : Function2<List<WishlistFragment2.Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<WishlistFragment2.Item?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null item passes null to writeObject.
    value?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
