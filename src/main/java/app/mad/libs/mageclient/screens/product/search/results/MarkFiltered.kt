/*
 * Sets the shared hasFiltered flag to true on every call and ignores the page-and-selection pair
 * it receives.
 */
package app.mad.libs.mageclient.screens.product.search.results

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.mageclient.shared.product.data.PagedData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductFilterItem
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem
import kotlin.jvm.internal.Ref

internal class MarkFiltered(
    private val hasFiltered: Ref.BooleanRef
) : (Pair<PagedData<CategoryProduct>, Pair<ProductSortItem?, List<ProductFilterItem>?>>) -> Unit {
    override fun invoke(pair: Pair<PagedData<CategoryProduct>, Pair<ProductSortItem?, List<ProductFilterItem>?>>) {
        // Because the same Ref.BooleanRef can be given to HasActiveSortOrFilter, once this runs
        // that check returns true even when sort and filter are both null again; nothing shown
        // here resets the flag.
        hasFiltered.element = true
    }
}
