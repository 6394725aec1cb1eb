package app.mad.libs.domain.entities.checkout.shipping

import app.mad.libs.domain.entities.cart.CartPrices

/**
 * The selected method and location may be null, and totalQuantity has no range check.
 */
data class Shipping(
    val prices: CartPrices,
    val totalQuantity: Int,
    val selectedShippingMethod: CartShippingMethod?,
    val shippingLocation: ShippingLocation?
)
