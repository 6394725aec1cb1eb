/*
 * Forwards a summary to the use case, tagged as coming from addProductsToCart.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class AddProductsToCartSummaryHandler(
    private val useCase: CartsUseCase
) : (Cart.Summary) -> Unit {
    override fun invoke(summary: Cart.Summary) {
        useCase.emitNewCartSummary("addProductsToCart", summary)
    }
}
