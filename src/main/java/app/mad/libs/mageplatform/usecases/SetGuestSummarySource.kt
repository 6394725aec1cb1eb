/*
 * Returns a copy of the summary with its source set to fetchGuestSummary.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal object SetGuestSummarySource : (Cart.Summary) -> Cart.Summary {
    override fun invoke(summary: Cart.Summary): Cart.Summary {
        return summary.copy(source = "fetchGuestSummary")
    }

}
