/*
 * Groups the receipt filter options into separate date, store and division lists.
 */
package app.mad.libs.domain.entities.customer

data class ReceiptFiltersAvailable(
    val dateFilters: List<ReceiptFilter>,
    val storeFilters: List<ReceiptFilter>,
    val divisionFilters: List<ReceiptFilter>
)
