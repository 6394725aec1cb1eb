/*
 * Callback that receives the VoucherHistory of a tapped row in the voucher history list.
 */
package app.mad.libs.mageclient.screens.account.vas.voucherHistory

import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory

interface OnVoucherClickedListener {
    fun onVoucherClicked(voucher: VoucherHistory)
}
