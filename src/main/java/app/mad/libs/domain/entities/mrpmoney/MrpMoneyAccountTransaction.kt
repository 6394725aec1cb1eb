package app.mad.libs.domain.entities.mrpmoney

/**
 * Class to represent the account transaction for MrP Money
 */
data class MrpMoneyAccountTransaction constructor(
        val transactionDate: String? = null,
        val refNumber: String? = null,
        val description: String? = null,
        val amount: Double? = null
)
