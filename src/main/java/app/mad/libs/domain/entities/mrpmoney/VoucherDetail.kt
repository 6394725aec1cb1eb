/*
 * Bundles a voucher's code, message, unit total and meter data with its VASElectricityToken
 * values: one held singly, plus the full received list.
 */
package app.mad.libs.domain.entities.mrpmoney

data class VoucherDetail(
        val voucherCode: String,
        val message: String,
        val totalUnits: Double,
        val meterNumber: String,
        val meterUpdated: Boolean,
        val token: VASElectricityToken,
        val tokensReceived: List<VASElectricityToken>
)
