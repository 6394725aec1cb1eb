/*
 * Decides whether checkout is allowed for a cart.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart

internal object TransformCheckoutEnabled : (Cart) -> Boolean {
    override fun invoke(cart: Cart): Boolean {
        return when {
            // A total quantity of zero or less disables checkout and keeps reduce off an empty
            // list; otherwise each item must be in stock with salableQty of at least qty, so qty 3
            // with salableQty 2 gives false.
            cart.items.sumOf { it.qty } <= 0 -> false
            else -> cart.items
                .map { cartProduct ->
                    !cartProduct.outOfStock && cartProduct.salableQty >= cartProduct.qty
                }
                .reduce { acc, current ->
                    acc && current
                }
        }
    }
}
