/*
 * Matches a payment method whose code is exactly "account"; the comparison is case-sensitive.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.PaymentMethod

object HasMrpMoneyPaymentPredicate : (PaymentMethod) -> Boolean {
    override fun invoke(it: PaymentMethod): Boolean = it.code == "account"
}
