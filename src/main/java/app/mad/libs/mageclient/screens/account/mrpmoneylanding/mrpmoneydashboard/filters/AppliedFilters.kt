/*
 * Holds one filter mode, plus optional date, transaction and statement selections that default to
 * null.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

data class AppliedFilters(
    val filterMode: FilterMode,
    val dateFilterType: DateFilterType? = null,
    val transactionFilterType: TransactionFilterType? = null,
    val statementFilterType: StatementFilterType? = null
)
