/*
 * Decides whether any sort or filter is in effect, also consulting a shared mutable flag that
 * MarkFiltered sets.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import kotlin.jvm.internal.Ref

internal class HasActiveSortOrFilter(
    private val hasFiltered: Ref.BooleanRef
) : (Pair<ProductSortItem?, List<ProductFilterItem>?>) -> Boolean {
    override fun invoke(currentSortAndFilter: Pair<ProductSortItem?, List<ProductFilterItem>?>): Boolean {
        val (sortItem, filterItems) = currentSortAndFilter
        // Only null counts as absent, so an empty filter list still yields true; (null, null)
        // gives false unless the flag is already set.
        return sortItem != null || filterItems != null || hasFiltered.element
    }
}
