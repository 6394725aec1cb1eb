/*
 * Writes a list of Variant1 values through an Apollo ListItemWriter, using each element's own
 * marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object VariantsWriter : Function2<List<ProductFragment.Variant1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProductFragment.Variant1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, while a null element passes a null marshaller to writeObject
    // instead of being skipped.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
