/*
 * Pairs each category fetched from the catalog use case with the page number and page size it was
 * requested with, so callers can track paging.
 */
package app.mad.libs.mageclient.extensions.usecase

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.usecases.CatalogUseCase
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import io.reactivex.Single

fun CatalogUseCase.getPagedCategory(
        categoryId: String,
        pageNumber: Int,
        pageSize: Int,
        sort: Sort?,
        filters: List<CategoryFilterInput>? = null): Single<PagedCategory> {
    // For example, page 2 with size 20 gives currentPage 2 and pageSize 20.
    return getCategory(categoryId, pageNumber, pageSize, sort, filters).map {
        PagedCategory(
                category = it,
                currentPage = pageNumber,
                pageSize = pageSize
        )
    }
}
