/*
 * Drops the shipping half of the pair and passes the cart through unchanged.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.checkout.shipping.Shipping

object CartUpdatedTransform : Function1<Pair<Shipping, Cart>, Cart> {
    override fun invoke(it: Pair<Shipping, Cart>): Cart {
        return it.second
    }
}
