/*
 * Writes a list of CategoryRootQuery.CategoryList in order through each element's marshaller; a
 * null list writes nothing, and a null element passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataCategoryListWriter : Function2<List<CategoryRootQuery.CategoryList?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(value: List<CategoryRootQuery.CategoryList?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach {
    listItemWriter.writeObject(it?.marshaller())
  }
  }
}
