/*
 * True when the current sort-and-filter state carries a filter that is neither null nor empty; the
 * sort is ignored.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CurrentSortAndFilter

internal object FilterIsActive : Function1<CurrentSortAndFilter, Boolean> {
    override fun invoke(it: CurrentSortAndFilter): Boolean {
        return it.filter.isNullOrEmpty() == false
    }
}
