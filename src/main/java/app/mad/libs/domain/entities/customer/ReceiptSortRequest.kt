/*
 * Pairs a sort direction with the field that receipts are sorted on.
 */
package app.mad.libs.domain.entities.customer

data class ReceiptSortRequest(
    val direction: SortDirection,
    val value: SortField
)
