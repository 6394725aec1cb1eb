/*
 * Renders the cart's grand total price as text using its toString form.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart

object GrandTotalText : (Cart) -> String {
    override fun invoke(cart: Cart): String {
        return cart.prices.grandTotal.toString()
    }
}
