/*
 * Fixed transaction filter options for all, incoming and outgoing transactions. Each passes a
 * constant display label and its selection flag, which defaults to false, up to BaseFilterType.
 */
package app.mad.libs.mageclient.screens.account.mrpmoneylanding.mrpmoneydashboard.filters

sealed class TransactionFilterType(override val description: String, isSelected: Boolean) :
    BaseFilterType(isSelected) {
    class AllTransactions(isSelected: Boolean = false) :
        TransactionFilterType("All transactions", isSelected)

    class Incoming(isSelected: Boolean = false) : TransactionFilterType("Money in", isSelected)
    class Outgoing(isSelected: Boolean = false) :
        TransactionFilterType("Payments / Purchases", isSelected)
}
