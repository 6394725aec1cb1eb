/*
 * Describes one product line within an order, counting ordered, shipped and canceled units
 * separately alongside its own status.
 */
package app.mad.libs.domain.entities.customer

import app.mad.libs.domain.entities.cart.Money

/**
 * Options default to an empty list, while parentSku and scene7ImageUrl default to null when
 * callers omit them.
 */
data class OrderItem(
    val sku: String,
    val name: String,
    val product_type: String,
    val price: Money,
    val id: String,
    val quantity_ordered: Int,
    val quantity_shipped: Int,
    val quantity_canceled: Int,
    val status: OrderStatus,
    val options: List<Pair<String, String>> = emptyList(),
    val parentSku: String? = null,
    val scene7ImageUrl: String? = null
)
