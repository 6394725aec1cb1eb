/*
 * Returns a copy of the pair's summary with the source replaced by the pair's string, the same as
 * CartSummaryFromPair.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.cart.Cart

import kotlin.Pair

internal object SummaryFromPair : (Pair<String, Cart.Summary>) -> Cart.Summary {
    override fun invoke(pair: Pair<String, Cart.Summary>): Cart.Summary {
        return pair.second.copy(source = pair.first)
    }
}
