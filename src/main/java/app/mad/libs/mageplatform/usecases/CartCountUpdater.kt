/*
 * Copies the cart's total quantity into the use case's local cart count on each call.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class CartCountUpdater(private val cuc: CartsUseCase) : (Cart) -> Unit {
    override fun invoke(cart: Cart) {
        cuc.cartCountLocal = cart.totalQuantity
    }
}
