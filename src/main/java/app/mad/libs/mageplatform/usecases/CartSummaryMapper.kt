/*
 * Maps a cart to its summary by delegating to the use case's cartSummaryFromCart.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class CartSummaryMapper(private val cuc: CartsUseCase) : (Cart) -> Cart.Summary {
    override fun invoke(cart: Cart): Cart.Summary = cuc.cartSummaryFromCart(cart)
}
