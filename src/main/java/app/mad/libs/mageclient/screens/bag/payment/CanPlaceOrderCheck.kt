/*
 * Decides from a billing and shipping payment pair whether ordering is allowed.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.domain.entities.checkout.payment.PaymentMethod

internal object CanPlaceOrderCheck : (Pair<Payment, Payment>) -> Boolean {
	override fun invoke(pair: Pair<Payment, Payment>): Boolean {
		val billingPayment = pair.first
		val shippingPayment = pair.second
		// True only if the selected shipping method's type is among the available methods' types,
		// a method is selected and a billing address is set.
		return shippingPayment
			.availablePaymentMethods
			.map(PaymentMethod::supportedPaymentType)
			.contains(shippingPayment.selectedPaymentMethod?.supportedPaymentType)
			&& shippingPayment.selectedPaymentMethod != null
			&& billingPayment.selectedBillingAddress != null
	}
}
