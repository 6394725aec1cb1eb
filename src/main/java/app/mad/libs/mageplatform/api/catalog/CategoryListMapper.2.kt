/*
 * Maps a response reader to CategoryRootQuery.CategoryList; although the declared type allows
 * null, map always returns a newly constructed instance.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryListMapper : ResponseFieldMapper<CategoryRootQuery.CategoryList?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.CategoryList? = CategoryRootQuery.CategoryList(responseReader)
}
