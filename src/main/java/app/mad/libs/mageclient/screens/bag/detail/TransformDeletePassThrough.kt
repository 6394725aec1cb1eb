/*
 * Returns the given cart unchanged, as an identity step on carts.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart

internal object TransformDeletePassThrough : (Cart) -> Cart {
    override fun invoke(cart: Cart) = cart
}
