/*
 * On every Payment update, pushes to the OTP prompt subject whether the selected method is MRP
 * Money.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import io.reactivex.subjects.BehaviorSubject

class OtpPromptUpdater(private val shouldPromptOtp: BehaviorSubject<Boolean>)
    : (Payment) -> Unit {
    override fun invoke(paymentModel: Payment) {
        val selectedPaymentMethod = paymentModel.selectedPaymentMethod
        // A missing payment method or type makes the is-check false, so no prompt is requested.
        val paymentType = selectedPaymentMethod?.supportedPaymentType
        // Only MRP Money payments need an OTP
        val oTPRequired = paymentType is SupportedPaymentType.MrpMoney
        shouldPromptOtp.onNext(oTPRequired)
    }
}
