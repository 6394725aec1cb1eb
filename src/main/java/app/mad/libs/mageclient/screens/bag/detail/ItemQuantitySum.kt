/*
 * Adds up qty over all cart items; an empty cart yields 0.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart

object ItemQuantitySum : (Cart) -> Int {
    override fun invoke(cart: Cart): Int {
        return cart.items.map { item -> item.qty }.sum()
    }
}
