/*
 * Bundles a cart with its chosen shipping and payment into one checkout value.
 */
package app.mad.libs.domain.entities.checkout

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.shipping.Shipping

data class CheckoutCart(
    val cart: Cart,
    val shipping: Shipping,
    val payment: Payment,
)
