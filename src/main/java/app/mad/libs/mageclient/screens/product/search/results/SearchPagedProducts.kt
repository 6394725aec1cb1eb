/*
 * Extracts the products of a paged search result as a PagedList by calling pagedProducts() on it.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.extensions.entity.PagedSearchResult
import app.mad.libs.mageclient.shared.product.data.PagedList

internal object SearchPagedProducts : (PagedSearchResult) -> PagedList<CategoryProduct> {
    override fun invoke(it: PagedSearchResult): PagedList<CategoryProduct> {
        return it.pagedProducts()
    }
}
