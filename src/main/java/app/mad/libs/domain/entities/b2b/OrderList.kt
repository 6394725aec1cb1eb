/*
 * Immutable named order list carrying its products, an update timestamp string and a selection
 * flag.
 */
package app.mad.libs.domain.entities.b2b

data class OrderList(
    val id: String,
    val name: String,
    val updatedAt: String,
    val items: List<OrderListProduct>,
    val isSelected: Boolean
)
