/*
 * Builds request data for a product fetch from a pair holding a product page and the current sort
 * and filter state.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel.CurrentRequestData
import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CurrentSortAndFilter
import app.mad.libs.mageclient.shared.product.data.PagedData

import kotlin.Pair

internal object RequestDataFromPair : Function1<
    Pair<PagedData<Category.CategoryProduct>, CurrentSortAndFilter>,
    CurrentRequestData> {
    override fun invoke(it: Pair<PagedData<Category.CategoryProduct>, CurrentSortAndFilter>): CurrentRequestData {
        // Sort and filter are copied out of the pair's second element, and the page from its first
        // element is passed last.
        return CurrentRequestData(it.second.sort, it.second.filter, it.first)
    }
}
