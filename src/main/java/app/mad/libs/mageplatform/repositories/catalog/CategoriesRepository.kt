/*
 * Contract for category lookups, where each call returns an RxJava Single that emits one result or
 * one error. Paging works by page size and page number, and the sort and filter choices are passed
 * again with every page request.
 */
package app.mad.libs.mageplatform.repositories.catalog

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.CategoryList
import app.mad.libs.domain.entities.catalog.Sort

import io.reactivex.Single

interface CategoriesRepository {
    /**
     * One page of a category's products with its sort and filter options; null sort and filters
     * give the default order and every product of the category.
     */
    fun getCategory(
            categoryId: String,
            pageSize: Int,
            pageNumber: Int,
            sort: Sort?,
            filters: List<CategoryFilterInput>?
    ): Single<Category>

    /**
     * The category tree below categoryId.
     */
    fun getCategories(categoryId: String): Single<CategoryList>
}
