package app.mad.libs.domain.entities.mrpmoney

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Defines a MrpMoney account statement.
 */
data class MrpMoneyStatement(
    /**
     * Gets or sets the name of the statement.
     * MrpMoney calculates the date a statement is marked as 1 month has passed after the statement date.
     * However, if the statement date falls between the end of the month and the 6th, MrpMoney marks a statement
     * as 2 months after the statement date.
     */
    var statementName: String? = null,

    /**
     * Gets or sets the from date of the statement.
     */
    var statementFromDate: String? = null,

    /**
     * Gets or sets the to date of the statement.
     */
    var statementToDate: String? = null,

    /**
     * Gets the users credit limit.
     */
    val creditLimit: Double? = null,

    /**
     * Gets the users available credit.
     */
    val creditAvailable: Double? = null,

    /**
     * Gets the users current instalment amount.
     */
    val instalmentAmount: Double? = null,

    /**
     * Gets the users current arrears amount.
     */
    val arrearsAmount: Double? = null,

    /**
     * Gets the users current instalment plus arrears amount.
     */
    val actualInstalmentAmount: Double? = null,

    val statementPayByDate: String? = null,

    /**
     * Gets a list of transactions that occured in the statement period.
     */
    val transactions: MutableList<MrpMoneyAccountTransaction>? = null

) {

    companion object {

        /**
         * Gives the full month name and year; month names follow the device's default locale.
         */
        val STATEMENT_NAME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")
        val ISO_DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        /**
         * Converts a statement date to the expected name of the statement, as per here:
         * [MrpMoneyStatement.statementName]
         */
        fun dateToStatementName(statementDate: ZonedDateTime): String {
            // Days 1 to 6 step back two months and day 7 onward one month, so the 6th names the
            // month two before the statement date and the 7th the month before it. Time of day and
            // zone are ignored; only the day of month decides.
            return STATEMENT_NAME_FORMATTER.format(
                if (statementDate.dayOfMonth < 7)
                    statementDate.minusMonths(2)
                else
                    statementDate.minusMonths(1)
            )
        }
    }
}
