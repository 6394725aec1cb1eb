/*
 * Writes a nullable list of categories to an Apollo list item writer by passing each category's
 * marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CategoryListWriter : Function2<List<CartProductFragment.Category?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<CartProductFragment.Category?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and a null category passes a null marshaller.
    value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
