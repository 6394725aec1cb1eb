package app.mad.libs.domain.entities.customer

import org.threeten.bp.ZonedDateTime

/**
 * shippingAddress may be null (an in-store order has none); every other member is non-null.
 */
interface SimpleOrder {
    val id: String
    val number: String
    val date: ZonedDateTime
    val items: List<OrderItem>
    val shippingAddress: Address?
    val billingAddress: Address
    val paymentMethod: String
    val orderTotals: OrderTotals
}
