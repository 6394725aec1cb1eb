/*
 * Finds the cart item whose id equals itemId. If several items share that id, the first one is
 * returned.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart
import app.mad.libs.domain.entities.cart.CartProduct

internal class FindCartProduct(private val itemId: String) : (Cart) -> CartProduct {
    override fun invoke(cart: Cart): CartProduct {
        // When no item matches, this throws, so a reactive chain calling it fails instead of
        // emitting.
        return cart.items.firstOrNull { it.id == itemId } ?: throw Exception("There is no item with that ID available in the cart")
    }
}
