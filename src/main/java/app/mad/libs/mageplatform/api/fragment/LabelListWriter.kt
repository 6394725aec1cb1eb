/*
 * Writes a nullable list of labels to an Apollo list item writer, one object per entry.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LabelListWriter : Function2<List<CartProductFragment.Label?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<CartProductFragment.Label?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and a null label passes a null marshaller to writeObject.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
