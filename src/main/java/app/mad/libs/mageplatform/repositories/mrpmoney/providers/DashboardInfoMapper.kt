/*
 * Builds the dashboard model from one query result by converting its account summary, statement
 * and transactions fragments independently of each other. The two constructor dates bound both the
 * statement and the transaction conversions, so one mapper instance applies the same date window
 * to every response it maps.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyDashboardInfo
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.mageplatform.api.money.MrpMoneyDashboardScreenQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

import org.threeten.bp.ZonedDateTime

internal class DashboardInfoMapper(
    private val transactionStartDate: ZonedDateTime,
    private val currentDate: ZonedDateTime
) : (MrpMoneyDashboardScreenQuery.Data) -> MrpMoneyDashboardInfo {

  override fun invoke(response: MrpMoneyDashboardScreenQuery.Data): MrpMoneyDashboardInfo {
    // If any link in this chain is null the summary is null; the account number falls back to the
    // literal "N/A" when the customer or its account field is missing.
    val accountSummary: MrpMoneyAccountSummary? = response
        .creditAccountSummary
        ?.fragments
        ?.mrpMoneyAccountSummaryFragment
        ?.asDomainEntity(accountNumber = response.customer?.mrp_money_account ?: "N/A")

    val statement: MrpMoneyStatement? = response
        .creditAccountStatement
        ?.fragments
        ?.mrpMoneyStatementFragment
        ?.asDomainEntity(
            startDate = transactionStartDate,
            endDate = currentDate
        )

    val transactions: MrpMoneyTransactionInfo? = response
        .creditAccountTransactions
        ?.fragments
        ?.mrpMoneyTransactionsFragment
        ?.asDomainEntity(
            startDate = transactionStartDate,
            endDate = currentDate
        )

    // Each part may be null on its own, so a missing statement does not keep the summary or the
    // transactions out of the result.
    return MrpMoneyDashboardInfo(
        accountSummary = accountSummary,
        statement = statement,
        latestTransactions = transactions
    )
  }
}
