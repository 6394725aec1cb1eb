/*
 * Converts a catalog SortFilterSet and its sort orders into the price-range and sort-item data
 * used by the sort and filter UI; both functions are stateless.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter

import app.mad.libs.domain.entities.catalog.Sort
import app.mad.libs.domain.entities.catalog.SortFilterSet
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductPriceData
import app.mad.libs.mageclient.shared.product.sortandfilter.data.ProductSortItem

object SortAndFilterHelper{
    fun buildPriceData(sortFilterSet: SortFilterSet): ProductPriceData? {
        val minPrice = sortFilterSet.minMaxPrice?.minimumPrice
        val maxPrice = sortFilterSet.minMaxPrice?.maximumPrice
        val priceFilter = sortFilterSet.filterGroups?.firstOrNull { it.key == "price" }
        // Returns null unless both the minimum and maximum price exist; the applied bounds are
        // passed along even when they are null.
        return if (minPrice != null && maxPrice != null) {
            ProductPriceData(
                "price",
                minPrice, maxPrice,
                sortFilterSet.minMaxPrice?.appliedMinPrice,
                sortFilterSet.minMaxPrice?.appliedMaxPrice
            )
        } else null
    }

    fun buildSortItems(sortOrders: List<Sort>): List<ProductSortItem> {
        // One item per Sort, kept in the same order; an empty list gives an empty list.
        return sortOrders.map { ProductSortItem(it) }
    }
}
