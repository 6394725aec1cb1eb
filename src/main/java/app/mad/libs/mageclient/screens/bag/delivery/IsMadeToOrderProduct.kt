/*
 * Tests whether a cart item's product is marked as made to order.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.cart.CartProduct

object IsMadeToOrderProduct: (CartProduct) -> Boolean {
    override operator fun invoke(it: CartProduct) = it.product.madeToOrder
}
