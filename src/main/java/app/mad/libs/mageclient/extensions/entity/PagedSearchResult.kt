/*
 * Does the same paging for a SearchResult: the copied result's products become a PagedList holding
 * the current and next page, the item count and the page size, which pagedProducts() casts back
 * out.
 */
package app.mad.libs.mageclient.extensions.entity

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.search.SearchResult
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.data.PagedList
import app.mad.libs.mageclient.shared.product.data.toPagedList

class PagedSearchResult(searchResult: SearchResult, currentPage: Int, pageSize: Int = 25) {

    val searchResult = searchResult.copy(products = pagedProducts(searchResult, currentPage, pageSize))

    companion object {

        private fun pagedProducts(searchResult: SearchResult, currentPage: Int, pageSize: Int) =
            searchResult.products.toPagedList(
                currentPage,
                nextPage(searchResult, currentPage, pageSize),
                searchResult.itemCount,
                pageSize
            )

        // With the default size 25 and 60 items, page 2 leaves 10 so next is 3, and page 3 leaves
        // -15 so null.
        private fun nextPage(searchResult: SearchResult, currentPage: Int, pageSize: Int) =
            when (searchResult.itemCount - (pageSize * currentPage) <= 0) {
                true -> null // We've already seen everything
                else -> currentPage + 1
            }

        // Takes no size and passes fixed values of 36, not the constructor's default of 25.
        fun firstPage() =
            PagedData.data<Category.CategoryProduct>(0, 1, 36, 36)
    }

    fun pagedProducts() = searchResult.products as PagedList<Category.CategoryProduct>
}
