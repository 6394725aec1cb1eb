/*
 * Writes a list of Configurable_option1 values through an Apollo ListItemWriter, handing each
 * element's own marshaller to writeObject.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ConfigurableOptionsWriter : Function2<List<ProductFragment.Configurable_option1?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ProductFragment.Configurable_option1?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, while a null element passes a null marshaller to writeObject
    // instead of being skipped.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
