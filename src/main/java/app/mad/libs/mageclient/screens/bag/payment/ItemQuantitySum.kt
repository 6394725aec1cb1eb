/*
 * Totals qty over all cart items; an empty cart gives 0.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.cart.Cart

internal object ItemQuantitySum : (Cart) -> Int {
	override fun invoke(it: Cart) = it.items.sumOf { product -> product.qty }
}
