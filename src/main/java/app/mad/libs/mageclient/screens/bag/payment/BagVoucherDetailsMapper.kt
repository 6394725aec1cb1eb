/*
 * Turns each voucher applied to a payment into a bag payment voucher entry, keeping order and
 * passing only its code.
 */
package app.mad.libs.mageclient.screens.bag.payment

import app.mad.libs.domain.entities.checkout.payment.Payment

internal object BagVoucherDetailsMapper : (Payment) -> List<BagPaymentViewModel.VoucherDetails> {
    override fun invoke(payment: Payment): List<BagPaymentViewModel.VoucherDetails> = payment.appliedVouchers
        .map {
            // Only the voucher code comes from the payment; the other three arguments are always
            // null, true and null.
            BagPaymentViewModel.VoucherDetails(it.code, null, true, null)
        }
}
