package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountTransaction
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.mageplatform.api.fragment.MrpMoneyStatementFragment
import app.mad.libs.mageplatform.util.currency.CurrencyUtil
import org.threeten.bp.ZonedDateTime

/**
 * Rules for calculating the from date are based on the following rules:
 * If the given date is before the 7th, we must subtract another month from the month.
 */
private fun getStatementFromDate(time: ZonedDateTime): String {
    //logic to get 'start' date from month before, day 7.
    val fromDate =
            if (time.dayOfMonth < 7) {
                // Before the 7th the current cycle has not started, so the start moves back two
                // months. For example, the 3rd of month M gives the 7th of M-2, and the 15th gives
                // the 7th of M-1.
                time.minusMonths(2)
            } else {
                time.minusMonths(1)
            }.withDayOfMonth(7)

    return MrpMoneyStatement.ISO_DATE_FORMATTER.format(fromDate)
}

private fun getStatementToDate(time: ZonedDateTime): String {
    //logic to get 'end' date on day 7, from the month before if the given date is before the 7th.
    val toDate =
            if (time.dayOfMonth < 7) {
                // Cycles end on the 7th. The 3rd of M ends on the 7th of M-1, and the 15th ends on
                // the 7th of M.
                time.minusMonths(1)
            } else {
                time
            }.withDayOfMonth(7)

    return MrpMoneyStatement.ISO_DATE_FORMATTER.format(toDate)
}

fun MrpMoneyStatementFragment.asDomainEntity(
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
): MrpMoneyStatement {
    val statementName = MrpMoneyStatement.dateToStatementName(startDate)

    // The statement period is derived from the requested dates.
    val statementFromDate = getStatementFromDate(startDate)
    // Start and end come from different inputs, so they span one cycle only when both dates fall
    // in the same cycle.
    val statementDueDate = getStatementToDate(endDate)

    return MrpMoneyStatement(
        statementName = statementName,
        statementFromDate = statementFromDate,
        statementToDate = statementDueDate,
        creditAvailable = CurrencyUtil.toSafeDouble(creditAvailable),
        instalmentAmount = CurrencyUtil.toSafeDouble(currentInstallment),
        arrearsAmount = CurrencyUtil.toSafeDouble(arrears),
        actualInstalmentAmount = CurrencyUtil.toSafeDouble(dueThisMonth),
        statementPayByDate = payByDate,
        creditLimit = CurrencyUtil.toSafeDouble(creditLimit),
        transactions = transactions?.filterNotNull()?.map {
            MrpMoneyAccountTransaction(
                it.date,
                it.refNumber,
                it.description,
                CurrencyUtil.toSafeDouble(it.amount)
            )
        }?.toMutableList()
    )
}
