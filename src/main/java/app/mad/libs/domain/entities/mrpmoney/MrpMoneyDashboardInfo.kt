/*
 * Groups the dashboard's account summary, statement and latest transactions; each part defaults to
 * null.
 */
package app.mad.libs.domain.entities.mrpmoney

data class MrpMoneyDashboardInfo(
    val accountSummary: MrpMoneyAccountSummary? = null,
    val statement: MrpMoneyStatement? = null,
    val latestTransactions: MrpMoneyTransactionInfo? = null
)
