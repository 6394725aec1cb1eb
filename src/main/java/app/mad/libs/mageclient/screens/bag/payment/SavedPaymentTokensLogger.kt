/*
 * Writes a debug log line when saved payment tokens arrive; the tokens themselves are not read.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import timber.log.Timber

internal object SavedPaymentTokensLogger : (SavedPaymentTokens) -> Unit {
	override fun invoke(tokens: SavedPaymentTokens) {
		Timber.d("Race condition: We got saved payment tokens")
	}
}
