/*
 * Writes a debug log line for each payment received; the payment is not used.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import timber.log.Timber

internal object PaymentRaceLogger : (Payment) -> Unit {
	override fun invoke(payment: Payment) = Timber.d("Race condition we got payment.")
}
