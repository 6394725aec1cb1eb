/*
 * Signals whether a one-time password prompt is needed by publishing, for each payment, whether
 * its chosen method is MrpMoney.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType

import io.reactivex.subjects.BehaviorSubject

internal class PaymentMethodOtpPrompt(private val shouldPromptOtp: BehaviorSubject<Boolean>) : (Payment) -> Unit {
    override fun invoke(payment: Payment) {
        // A payment with no selected method publishes false; a value is pushed on every call, even
        // when unchanged.
        shouldPromptOtp.onNext(payment.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney)
    }
}
