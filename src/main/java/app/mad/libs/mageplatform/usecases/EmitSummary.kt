/*
 * Passes each summary to the use case's emitNewCartSummary under a fixed force-refresh label.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class EmitSummary(private val cuc: CartsUseCase) : (Cart.Summary) -> Unit {
    override fun invoke(summary: Cart.Summary) {
        cuc.emitNewCartSummary("getCartSummary - forceRefresh", summary)
    }
}
