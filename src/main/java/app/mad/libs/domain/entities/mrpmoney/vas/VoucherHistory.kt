/*
 * Records one past voucher purchase: identifiers, utility details, status, purchase date and
 * duration as plain strings, a Double price, and its VoucherHistoryToken list.
 */
package app.mad.libs.domain.entities.mrpmoney.vas

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo

data class VoucherHistory(
    val orderNumber: String,
    val voucherName: String,
    val voucherCode: String,
    val utilityName: String,
    val utilityVat: String,
    val voucherType: ValueAddedServicesInfo.VoucherType,
    val voucherStatus: String,
    val datePurchased: String,
    val image: String,
    val voucherPrice: Double,
    val customer: String,
    val duration: String,
    val meterNumber: String,
    val tokensReceived: List<VoucherHistoryToken>
)
