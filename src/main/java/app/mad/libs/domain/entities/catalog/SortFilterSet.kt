/*
 * Groups optional filters, sort orders and a price range with an item count.
 */
package app.mad.libs.domain.entities.catalog

data class SortFilterSet(
    val filterGroups: List<FilterOption>?,
    val sortOrders: List<Sort>?,
    val minMaxPrice: CategoryMinMaxPrice?,
    val itemCount: Int
)
