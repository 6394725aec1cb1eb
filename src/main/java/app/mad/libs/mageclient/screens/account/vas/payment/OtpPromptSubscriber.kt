/*
 * Pushes into the shared BehaviorSubject whether each payment's selected method is of the MrpMoney
 * type. A missing method or type pushes false.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType

import io.reactivex.subjects.BehaviorSubject

class OtpPromptSubscriber(private val shouldPromptOtp: BehaviorSubject<Boolean>) : (Payment) -> Unit {
    override fun invoke(payment: Payment) {
        shouldPromptOtp.onNext(payment.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney)
    }
}
