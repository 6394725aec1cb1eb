/*
 * Allows an order only when both are chosen: the first Payment must carry a billing address and
 * the second a payment method.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.domain.entities.checkout.payment.Payment

object CanPlaceOrderCheck : (Pair<Payment, Payment>) -> Boolean {
    override fun invoke(source: Pair<Payment, Payment>): Boolean {
        val billingAddress = source.first
        val paymentMethod = source.second

        return paymentMethod.selectedPaymentMethod != null && billingAddress.selectedBillingAddress != null
    }
}
