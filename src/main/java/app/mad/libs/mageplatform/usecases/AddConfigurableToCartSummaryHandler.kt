/*
 * Forwards a summary to the use case, tagged as coming from addConfigurableToCart.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class AddConfigurableToCartSummaryHandler(
    private val useCase: CartsUseCase
) : (Cart.Summary) -> Unit {
    override fun invoke(summary: Cart.Summary) {
        useCase.emitNewCartSummary("addConfigurableToCart", summary)
    }
}
