/*
 * Builds gift voucher rows from a payment's applied vouchers, pairing each voucher's code with its
 * current balance amount.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment
import app.mad.libs.mageclient.screens.bag.payment.adapters.GiftVoucherAdapter

internal object GiftVoucherDetailsMapper : (Payment) -> List<GiftVoucherAdapter.VoucherDetails> {
    override fun invoke(payment: Payment): List<GiftVoucherAdapter.VoucherDetails> = payment.appliedVouchers
        .map {
            // One row per applied voucher in the same order; no vouchers gives an empty list,
            // which hides the adapter.
            GiftVoucherAdapter.VoucherDetails(it.code, it.currentBalance.value)
        }
}
