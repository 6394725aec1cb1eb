/*
 * Writes each gift registry cart product label in a nullable list to an Apollo list item writer,
 * as one object per element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object LabelListWriter : ((List<GiftRegistryCartProductFragment.Label?>?, ResponseWriter.ListItemWriter) -> Unit) {
  override fun invoke(
    list: List<GiftRegistryCartProductFragment.Label?>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ) {
    // A null list writes no items, and a null label passes a null marshaller to writeObject.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
