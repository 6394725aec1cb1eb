/*
 * Forwards a summary to the use case, tagged with the addGiftRegistryItemsToCart operation name.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class AddGiftRegistryItemsToCartSummaryHandler(
    private val useCase: CartsUseCase
) : (Cart.Summary) -> Unit {
    override fun invoke(summary: Cart.Summary) {
        useCase.emitNewCartSummary("addGiftRegistryItemsToCart", summary)
    }
}
