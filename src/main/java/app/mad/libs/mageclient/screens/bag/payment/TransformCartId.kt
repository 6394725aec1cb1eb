/*
 * Maps a cart to its id string, unchanged.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart

object TransformCartId : (Cart) -> String {
    override fun invoke(cart: Cart): String = cart.id
}
