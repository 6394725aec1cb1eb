/*
 * Recovers from any Throwable by discarding it and returning the factory's empty summary.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal class EmptySummaryOnError(
    private val summaryFactory: CartsUseCase.SummaryFactory
) : (Throwable) -> Cart.Summary {
    override fun invoke(it: Throwable) = summaryFactory.empty()
}
