/*
 * Writes a fixed debug message through Timber each time saved payment tokens arrive, and ignores
 * the tokens themselves.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens

import timber.log.Timber

object SavedPaymentTokensRaceLogger : (SavedPaymentTokens) -> Unit {
    override fun invoke(tokens: SavedPaymentTokens) {
        Timber.d("Race condition: We got saved payment tokens")
    }
}
