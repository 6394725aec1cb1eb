/*
 * Wraps a list of supported payments in a CheckoutOptionSet in the same order, passing only the
 * items argument.
 */
package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

object PaymentMethodOptions : (List<SupportedPayment>) -> CheckoutOptionSet<SupportedPayment> {

    override fun invoke(paymentMethods: List<SupportedPayment>): CheckoutOptionSet<SupportedPayment> {

        val options = CheckoutOptionSet(paymentMethods)

        return options

    }
}
