/*
 * Returns a copy of the summary with its source set to clearCartOnCheckout.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

internal object SetCheckoutSummarySource : (Cart.Summary) -> Cart.Summary {
    override fun invoke(summary: Cart.Summary): Cart.Summary {
        return summary.copy(source = "clearCartOnCheckout")
    }

}
