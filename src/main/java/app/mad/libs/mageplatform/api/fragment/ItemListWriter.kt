/*
 * Writes each Item through its marshaller, in list order; a null list writes nothing, and a null
 * item passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemListWriter : Function2<List<WishlistFragment.Item?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<WishlistFragment.Item?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
