/*
 * Renders a cart's grand total as text using toString.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart

internal object GrandTotalText : (Cart) -> String {
	override fun invoke(it: Cart) = it.prices.grandTotal.toString()
}
