/*
 * Builds a CategoryListQuery.Categories from an Apollo ResponseReader by passing the reader to the
 * Categories constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CategoriesFieldMapper : ResponseFieldMapper<CategoryListQuery.Categories> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Categories =
      CategoryListQuery.Categories(responseReader)
}
