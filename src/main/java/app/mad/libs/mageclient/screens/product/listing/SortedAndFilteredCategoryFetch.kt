/*
 * Fetches one page of a category's products using the current request's page, page size and sort
 * plus the given filters, and reports any failure to a shared ErrorTracker. The class is itself a
 * function from category id to Single, so it can be passed wherever such a fetcher function is
 * expected.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.CategoryFilterInput
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.extensions.usecase.getPagedCategory
import app.mad.libs.mageclient.framework.rx.ErrorTracker
import app.mad.libs.mageclient.framework.rx.trackError

import io.reactivex.Single

internal class SortedAndFilteredCategoryFetch(
    private val model: ProductListingViewModel,
    private val currentRequest: ProductListingViewModel.CurrentRequestData,
    private val filters: List<CategoryFilterInput>,
    private val errorTracker: ErrorTracker
) : (String) -> Single<PagedCategory> {

    override fun invoke(id: String): Single<PagedCategory> =
        model.catalogUseCase.getPagedCategory(
            id,
            currentRequest.pagedData.nextPage ?: 0,
            currentRequest.pagedData.pageSize,
            currentRequest.sort?.sort,
            filters
        ).trackError(errorTracker)
}
