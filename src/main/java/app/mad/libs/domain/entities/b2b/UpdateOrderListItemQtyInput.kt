/*
 * Bundles an order-list item id with a quantity as one value for quantity updates.
 */
package app.mad.libs.domain.entities.b2b

data class UpdateOrderListItemQtyInput(
    val itemId: String,
    val quantity: Int
)
