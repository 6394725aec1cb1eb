package app.mad.libs.domain.entities.mrpmoney

/**
 * Defines a collection of info that is relevant to the account summary screen.
 */
data class MrpMoneySummaryInfo(
    /**
     * Gets the account summary.
     */
    val accountSummary: MrpMoneyAccountSummary? = null,

    /**
     * Gets the MrpMoney insurance products.
     */
    val insuranceProducts: List<MrpMoneyProduct>? = null

)
