/*
 * Summarises a cart's shipping: its prices, item count, and optionally the chosen method and
 * location.
 */
package app.mad.libs.domain.entities.checkout.shipping

import app.mad.libs.domain.entities.cart.CartPrices

data class Shipping(
    val prices: CartPrices,
    val totalQuantity: Int,
    val selectedShippingMethod: CartShippingMethod?,
    val shippingLocation: ShippingLocation?
)

/**
 * Returns this location cast to subtype B, or null when it is another kind.
 */
inline fun <reified B: ShippingLocation> ShippingLocation.takeWhenType(): B? {
    return this as? B
}
