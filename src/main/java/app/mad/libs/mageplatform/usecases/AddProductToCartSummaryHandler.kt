/*
 * Forwards a summary to the use case, tagged as coming from addProductToCart.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class AddProductToCartSummaryHandler(
    private val useCase: CartsUseCase
) : (Cart.Summary) -> Unit {
    override fun invoke(summary: Cart.Summary) {
        useCase.emitNewCartSummary("addProductToCart", summary)
    }
}
