/*
 * Builds a CategoryRootQuery.CategoryList from an object reader by passing the reader directly to
 * its constructor, with no extra checks.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataCategoryListObjectReader : Function1<ResponseReader, CategoryRootQuery.CategoryList> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.CategoryList = CategoryRootQuery.CategoryList(reader)
}
