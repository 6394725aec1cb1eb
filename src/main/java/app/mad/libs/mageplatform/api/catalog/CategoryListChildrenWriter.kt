/*
 * Writes a list of CategoryRootQuery.Child in order through each element's marshaller; a null list
 * writes nothing, and a null element passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CategoryListChildrenWriter : Function2<List<CategoryRootQuery.Child?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<CategoryRootQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      value?.forEach {
    listItemWriter.writeObject(it?.marshaller())
  }
  }
}
