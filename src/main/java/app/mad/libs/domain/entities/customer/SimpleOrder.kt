package app.mad.libs.domain.entities.customer

import org.threeten.bp.ZonedDateTime

/**
 * Every member is non-null, so implementations must supply both addresses and totals.
 */
interface SimpleOrder {
    val id: String
    val number: String
    val date: ZonedDateTime
    val items: List<OrderItem>
    val shippingAddress: Address
    val billingAddress: Address
    val paymentMethod: String
    val orderTotals: OrderTotals
}
