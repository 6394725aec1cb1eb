package app.mad.libs.mageclient.screens.account.vas.payment

import app.mad.libs.mageclient.screens.bag.payment.model.SupportedPayment

// MRP Money payments use the "account" payment method code
object MrpMoneyPaymentCheck : (SupportedPayment) -> Boolean { override fun invoke(it: SupportedPayment): Boolean = it.paymentMethod.code == "account" }
