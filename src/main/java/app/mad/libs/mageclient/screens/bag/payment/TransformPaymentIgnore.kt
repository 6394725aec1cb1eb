/*
 * Accepts a payment and does nothing, reducing the value to Unit.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment

object TransformPaymentIgnore : (Payment) -> Unit {
    override fun invoke(payment: Payment) { }
}
