/*
 * Maps any Unit signal to the factory's empty cart summary, ignoring the value.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class EmptySummaryOnCheckout(
    private val summaryFactory: CartsUseCase.SummaryFactory
) : (Unit) -> Cart.Summary {
    override fun invoke(it: Unit) = summaryFactory.empty()
}
