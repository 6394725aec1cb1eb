/*
 * Replaces any error from loading saved payment tokens with a SavedPaymentTokens holding an empty
 * map.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens

object SavedPaymentTokensErrorFallback : (Throwable) -> SavedPaymentTokens {
    override fun invoke(it: Throwable) = SavedPaymentTokens(mapOf())
}
