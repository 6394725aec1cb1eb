/*
 * Builds the landing-screen summary from the query result by converting the product fragments and
 * the account summary fragment separately.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.entities.mrpmoney.MrpMoneySummaryInfo
import app.mad.libs.mageplatform.api.money.MrpMoneyLandingScreenQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

internal object SummaryInfoMapper : (MrpMoneyLandingScreenQuery.Data) -> MrpMoneySummaryInfo {

  override fun invoke(response: MrpMoneyLandingScreenQuery.Data): MrpMoneySummaryInfo {
    // Products stay null when the list itself is absent rather than becoming empty; null entries
    // are dropped, so two items with one null give one product.
    val products = response.creditAccountProducts
        ?.filterNotNull()
        ?.map { productFragment -> productFragment.asDomainEntity() }

    // Any missing link in this chain gives a null summary, and the account number defaults to
    // "N/A" when the customer or its account field is absent.
    val accountSummary: MrpMoneyAccountSummary? = response
        .creditAccountSummary
        ?.fragments
        ?.mrpMoneyAccountSummaryFragment
        ?.asDomainEntity(accountNumber = response.customer?.mrp_money_account ?: "N/A")

    return MrpMoneySummaryInfo(
        accountSummary = accountSummary,
        insuranceProducts = products
    )
  }
}
