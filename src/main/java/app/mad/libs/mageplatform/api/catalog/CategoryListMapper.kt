/*
 * Bridges ResponseFieldMapper to CategoryQuery.CategoryList so Apollo can build that type from a
 * response reader through its companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryListMapper : ResponseFieldMapper<CategoryQuery.CategoryList> {
    override fun map(responseReader: ResponseReader): CategoryQuery.CategoryList =
        CategoryQuery.CategoryList.invoke(responseReader)
}
