/*
 * Extracts the product list from a cart by returning the cart's own items list.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct

internal object TransformCartState : (Cart) -> List<CartProduct> {
    override fun invoke(cart: Cart): List<CartProduct> = cart.items
}
