/*
 * Maps a voucher to its current balance as text, using the balance's toString form.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Voucher

object CheckVoucherBalanceMapper : (Voucher) -> String {
    override fun invoke(it: Voucher): String = it.currentBalance.toString()
}
