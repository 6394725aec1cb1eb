/*
 * Holds a voucher code with its applied and current balances as money.
 */
package app.mad.libs.domain.entities.checkout.payment

import app.mad.libs.domain.entities.cart.Money

data class Voucher(
    val appliedBalance: Money,
    val code: String,
    val currentBalance: Money
)
