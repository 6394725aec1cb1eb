/*
 * Turns the cart's grand total into text using that value's own toString form.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.Cart

internal object CartPriceText : (Cart) -> String {

    override operator fun invoke(input: Cart): String {
        return input.prices.grandTotal.toString()
    }
}
