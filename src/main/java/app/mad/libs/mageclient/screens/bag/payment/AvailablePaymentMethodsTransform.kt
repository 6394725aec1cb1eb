/*
 * Produces a stream of payment option sets for checkout from the payment data and saved tokens.
 * When an available method matches HasMrpMoneyPaymentPredicate, the options follow the
 * mrpMoneyAccount stream, whose activity is tracked by buttonActivity. AvailablePaymentOptions
 * rebuilds the options from each account summary that stream emits. Otherwise a single option set
 * is built at once, without account data, by the view model.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SavedPaymentTokens
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageclient.framework.rx.ActivityIndicator
import app.mad.libs.mageclient.framework.rx.Nullable
import app.mad.libs.mageclient.framework.rx.trackActivity
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment
import app.mad.libs.mageplatform.extension.has

import io.reactivex.Observable

import timber.log.Timber

class AvailablePaymentMethodsTransform(
    private val mrpMoneyAccount: Observable<Nullable<MrpMoneyAccountSummary>>,
    private val buttonActivity: ActivityIndicator,
    private val viewModel: BagPaymentViewModel
) : (Pair<Payment, SavedPaymentTokens>) -> Observable<CheckoutOptionSet<SupportedPayment>> {
    override fun invoke(load: Pair<Payment, SavedPaymentTokens>): Observable<CheckoutOptionSet<SupportedPayment>> {

        Timber.d("Race condition hit available payment methods")
        val payments = load.first
        val tokens = load.second


        val hasMrpMoney = payments.availablePaymentMethods.has(HasMrpMoneyPaymentPredicate)

        // Without the matching method, the result emits once and completes, and buttonActivity is
        // never touched.
        return when {
            hasMrpMoney -> {
                mrpMoneyAccount
                    .trackActivity(buttonActivity)
                    .map(AvailablePaymentOptions(viewModel, payments, tokens))
            }
            else -> {
                Observable.just(viewModel.createPaymentOptionListings(payments, tokens))
            }
        }
    }
}
