/*
 * Models a delivered order: the SimpleOrder fields plus carrier, shipping method, optional
 * delivery estimate, current status with its history, shipments and gift-card pairs.
 */
package app.mad.libs.domain.entities.customer

import org.threeten.bp.ZonedDateTime

/**
 * Overrides shippingAddress with the non-null Address type, unlike InStoreOrder, while
 * estimatedDeliveryDate stays nullable.
 */
data class Order(
    override val id: String,
    override val date: ZonedDateTime,
    override val number: String,
    override val paymentMethod: String,
    override val billingAddress: Address,
    override val orderTotals: OrderTotals,
    override val items: List<OrderItem>,
    override val shippingAddress: Address,
    val estimatedDeliveryDate: ZonedDateTime?,
    val carrier: String,
    val shippingMethod: String,
    val currentStatus: OrderStatus,
    val statusHistory: List<OrderStatus>,
    val shipments: List<OrderShipment>,
    val giftCards: List<Pair<String, Float>>
) : SimpleOrder
