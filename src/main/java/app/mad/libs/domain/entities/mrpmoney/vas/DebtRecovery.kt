/*
 * Immutable value pairing a Double amount and balance with a description.
 */
package app.mad.libs.domain.entities.mrpmoney.vas

data class DebtRecovery(
    val amount: Double,
    val balance: Double,
    val description: String
)
