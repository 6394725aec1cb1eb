package app.mad.libs.domain.entities.mrpmoney

import org.threeten.bp.ZonedDateTime

/**
 * Defines a collection of MrpMoney transactions and their associated dates.
 */
data class MrpMoneyTransactionInfo(
    /**
     * Gets the start date of the period of the contained transactions.
     */
    val transactionsStartDate: ZonedDateTime? = null,

    /**
     * Gets the end date of the period of the contained transactions.
     */
    val transactionsEndDate: ZonedDateTime? = null,

    /**
     * Gets a list of MrpMoney transactions.
     */
    val transactions: MutableList<MrpMoneyAccountTransaction>? = null
)
