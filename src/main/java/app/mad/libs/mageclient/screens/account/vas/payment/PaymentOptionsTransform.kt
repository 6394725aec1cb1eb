/*
 * Chooses how payment option listings are built for a set of available methods and saved tokens.
 * If any method passes MrpMoneyPaymentCheck, the result follows the MRP Money account stream,
 * tracked by the button activity indicator, and each summary it emits is mapped through
 * MrpMoneyPaymentOptions. Otherwise a single listing is built at once and emitted as a one-item
 * Observable.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageplatform.extension.has

class PaymentOptionsTransform(
        private val mrpMoneyAccount: io.reactivex.Observable<Nullable<MrpMoneyAccountSummary>>,
        private val buttonActivity: ActivityIndicator,
        private val model: VASPaymentViewModel
)
    : (Pair<CheckoutOptionSet<SupportedPayment>,
        SavedPaymentTokens>) -> io.reactivex.Observable<CheckoutOptionSet<SupportedPayment>> {
    override fun invoke(source: Pair<CheckoutOptionSet<SupportedPayment>, SavedPaymentTokens>)
            : io.reactivex.Observable<CheckoutOptionSet<SupportedPayment>> {
        val paymentMethods = source.first.items
        val optionsList = source.first
        val tokens = source.second
        // The MRP Money account is only fetched when that payment method is offered
        return if (paymentMethods.has(MrpMoneyPaymentCheck)) {
            // Each summary the account stream emits yields a new listing from the same options and
            // tokens.
            val response = mrpMoneyAccount
                    .trackActivity(buttonActivity)
                    .map(MrpMoneyPaymentOptions(model, optionsList, tokens))
            response
        } else {
            io.reactivex.Observable.just(model.createPaymentOptionListings(optionsList, tokens))
        }
    }
}
