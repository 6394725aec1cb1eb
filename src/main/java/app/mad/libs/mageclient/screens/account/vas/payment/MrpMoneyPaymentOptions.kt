/*
 * Turns an optional MRP Money account summary into payment option listings, using the view model,
 * available methods and saved tokens supplied at construction, so each summary gets the same
 * inputs.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

class MrpMoneyPaymentOptions(val model: VASPaymentViewModel, val availablePaymentMethods: CheckoutOptionSet<SupportedPayment>,
                             val tokens: SavedPaymentTokens) : (Nullable<MrpMoneyAccountSummary>) -> CheckoutOptionSet<SupportedPayment> {
    override fun invoke(summary: Nullable<MrpMoneyAccountSummary>): CheckoutOptionSet<SupportedPayment> {
        val value = summary.value
        // Without an account summary the listings are built without MRP Money details
        return when (value) {
            // A present summary tries the summary-aware listing first and falls back to the plain
            // one if that call returns null.
            null -> model.createPaymentOptionListings(availablePaymentMethods, tokens)
            else -> model.createPaymentOptionListings(availablePaymentMethods, tokens, value)
                    ?: model.createPaymentOptionListings(availablePaymentMethods, tokens)
        }
    }
}
