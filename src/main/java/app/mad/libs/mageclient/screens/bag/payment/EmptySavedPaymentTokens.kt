/*
 * Maps any error to saved payment tokens built from an empty map.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens

internal object EmptySavedPaymentTokens : (Throwable) -> SavedPaymentTokens {
	override fun invoke(it: Throwable): SavedPaymentTokens = SavedPaymentTokens(mapOf())
}
