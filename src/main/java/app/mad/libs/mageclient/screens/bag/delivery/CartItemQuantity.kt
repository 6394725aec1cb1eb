/*
 * Adds up the qty of every cart item, so an empty cart gives zero.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart

internal object CartItemQuantity : (Cart) -> Int {

    override operator fun invoke(input: Cart): Int {
        return input.items.map { it.qty }.sum()
    }
}
