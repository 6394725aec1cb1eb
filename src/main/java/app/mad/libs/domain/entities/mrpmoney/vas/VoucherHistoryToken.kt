/*
 * Immutable record of a voucher token and its money breakdown, including any debt recoveries tied
 * to it.
 */
package app.mad.libs.domain.entities.mrpmoney.vas

data class VoucherHistoryToken(
    val amount: Double,
    val token: String,
    val units: Double,
    val receiptNumber: String,
    val totalExcludingVat: Double,
    val totalIncludingVat: Double,
    val serviceCharges: Double,
    val debt: List<DebtRecovery>,
    val vat: Double
)
