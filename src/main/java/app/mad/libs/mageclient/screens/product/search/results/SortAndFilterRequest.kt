/*
 * Pairs a fresh first page with the incoming sort and filter selection, so each new selection
 * starts paging again from the first page. The output has exactly the pair type that MarkFiltered
 * accepts.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.extensions.entity.PagedCategory
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

internal object SortAndFilterRequest :
    (Pair<ProductSortItem?, List<ProductFilterItem>?>) -> Pair<PagedData<CategoryProduct>, Pair<ProductSortItem?, List<ProductFilterItem>?>> {
    override fun invoke(it: Pair<ProductSortItem?, List<ProductFilterItem>?>): Pair<PagedData<CategoryProduct>, Pair<ProductSortItem?, List<ProductFilterItem>?>> {
        // PagedCategory.firstPage(20) is built anew on every call, so no earlier paging position
        // carries over; the selection pair is passed through untouched, nulls included.
        return Pair(
            PagedCategory.firstPage(20),
            it
        )
    }
}
