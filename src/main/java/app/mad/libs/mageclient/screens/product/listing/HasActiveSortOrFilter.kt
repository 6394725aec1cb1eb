/*
 * True when a sort or filter is non-null or the shared mutable flag is set; unlike FilterIsActive,
 * an empty filter still counts as active here.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.screens.product.listing.types.ProductListingData.CurrentSortAndFilter

import kotlin.jvm.internal.Ref

internal class HasActiveSortOrFilter(
    private val hasFiltered: Ref.BooleanRef
) : Function1<CurrentSortAndFilter, Boolean> {
    override fun invoke(it: CurrentSortAndFilter): Boolean {
        return it.sort != null || it.filter != null || hasFiltered.element
    }
}
