/*
 * Returns the shipping from a shipping and cart pair, which is the shape CheckoutCartToPair
 * produces.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.shipping.Shipping

import kotlin.Pair

object ShippingOfPair: (Pair<Shipping, Cart>) -> Shipping {
    override operator fun invoke(it: Pair<Shipping, Cart>) = it.first
}
