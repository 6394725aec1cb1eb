/*
 * Splits a checkout cart into a pair of its shipping and its cart, with the shipping first.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.CheckoutCart
import app.mad.libs.domain.entities.checkout.shipping.Shipping

import kotlin.Pair

object CheckoutCartToPair: (CheckoutCart) -> Pair<Shipping, Cart> {
    override operator fun invoke(newCart: CheckoutCart) = Pair(newCart.shipping, newCart.cart)
}
