/*
 * Returns a summary's id and also stores it as the use case's customerCartId.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class CustomerCartIdMapper(
    private val useCase: CartsUseCase
) : (Cart.Summary) -> String {
    override fun invoke(it: Cart.Summary): String {
        useCase.customerCartId = it.id
        return it.id
    }
}
