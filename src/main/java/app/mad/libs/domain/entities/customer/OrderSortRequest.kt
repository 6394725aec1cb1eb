/*
 * Asks for sorting by the given value in the given SortDirection.
 */
package app.mad.libs.domain.entities.customer

data class OrderSortRequest(
    val direction: SortDirection,
    val value: String
)
