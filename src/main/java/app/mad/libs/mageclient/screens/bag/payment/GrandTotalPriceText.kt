/*
 * Renders the cart prices' grand total as text via its toString.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.CartPrices

internal object GrandTotalPriceText : (CartPrices) -> String {
	override fun invoke(it: CartPrices) = it.grandTotal.toString()
}
