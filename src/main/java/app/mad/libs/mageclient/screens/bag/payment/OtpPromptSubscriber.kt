/*
 * Pushes to the shared OTP prompt subject whether each payment's selected method is of the
 * MrpMoney type.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.SupportedPaymentType
import io.reactivex.subjects.BehaviorSubject

internal class OtpPromptSubscriber(
	private val shouldPromptOtp: BehaviorSubject<Boolean>
) : (Payment) -> Unit {
	override fun invoke(payment: Payment) {
		// No selected method gives false.
		shouldPromptOtp.onNext(payment.selectedPaymentMethod?.supportedPaymentType is SupportedPaymentType.MrpMoney)
	}
}
