/*
 * Writes a list of CategoryRootQuery.Child1 in order through each element's marshaller; a null
 * list writes nothing, and a null element passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ChildChildrenWriter : Function2<List<CategoryRootQuery.Child1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<CategoryRootQuery.Child1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach {
    listItemWriter.writeObject(it?.marshaller())
  }
  }
}
