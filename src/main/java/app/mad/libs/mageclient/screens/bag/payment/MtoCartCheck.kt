/*
 * True when any cart item has more than two selected options; the paired Unit is ignored.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart

internal object MtoCartCheck : (Pair<Unit, Cart>) -> Boolean {
	override fun invoke(it: Pair<Unit, Cart>): Boolean {
		return it.second.items.any { product -> product.selectedOptions.size > 2 }
	}
}
