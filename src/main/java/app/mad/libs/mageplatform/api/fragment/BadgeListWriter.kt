/*
 * Writes a nullable list of badges to an Apollo list item writer, one object per entry.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BadgeListWriter : Function2<List<CartProductFragment.Badge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<CartProductFragment.Badge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and a null badge passes a null marshaller to writeObject.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
