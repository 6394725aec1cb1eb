/*
 * Builds the payment option set for each emitted account summary, passing the summary to the view
 * model when present and building the listings without it otherwise.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

class AvailablePaymentOptions(private val viewModel: BagPaymentViewModel, private val payments: Payment, private val tokens: SavedPaymentTokens) : (Nullable<MrpMoneyAccountSummary>) -> CheckoutOptionSet<SupportedPayment> {
    override fun invoke(it: Nullable<MrpMoneyAccountSummary>): CheckoutOptionSet<SupportedPayment> {
        // A Nullable wrapper holding null takes the fallback branch, so an absent account still
        // yields listings.
        return it.value
            ?.let { viewModel.createPaymentOptionListings(payments, tokens, it) }
            ?: viewModel.createPaymentOptionListings(payments, tokens)
    }
}
