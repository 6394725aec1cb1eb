/*
 * Combines a page of category products with the current sort and filter into the request data used
 * to fetch products.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel.CurrentRequestData
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CurrentSortAndFilter
import app.mad.libs.mageclient.shared.product.data.PagedData

import kotlin.Pair

internal object NewRequestDataFromPair : Function1<
    Pair<PagedData<Category.CategoryProduct>, CurrentSortAndFilter>,
    CurrentRequestData> {
    override fun invoke(it: Pair<PagedData<Category.CategoryProduct>, CurrentSortAndFilter>): CurrentRequestData {
        // The pair's second element supplies sort and filter and its first supplies the page,
        // matching CurrentRequestData's parameter order.
        return CurrentRequestData(it.second.sort, it.second.filter, it.first)
    }
}
