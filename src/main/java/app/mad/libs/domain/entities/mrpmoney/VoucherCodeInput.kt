/*
 * Input for a voucher-code request; callers that omit the last two arguments get
 * isMrpMoneyAccountPayment false and VoucherType UNKNOWN.
 */
package app.mad.libs.domain.entities.mrpmoney

data class VoucherCodeInput(
    val emailAddress: String,
    val orderNumber: String,
    val meterNumber: String,
    val price: Double,
    val isMrpMoneyAccountPayment: Boolean = false,
    val voucherType: ValueAddedServicesInfo.VoucherType = ValueAddedServicesInfo.VoucherType.UNKNOWN
)
