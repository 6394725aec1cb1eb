/*
 * Writes each element of a list of CartProductFragment.Value through the list item writer as an
 * object; a null list writes nothing, and a null element is written as a null object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CartProductFragmentAsCustomizableCheckboxOptionMarshaller : Function2<List<CartProductFragment.Value?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CartProductFragment.Value?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      list.forEach {
        listItemWriter.writeObject(it?.marshaller())
      }
    }
  }
}
