/*
 * Builds an MrpMoneyAccountSummary from the account summary fragment and passes in the customer's
 * account number.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.MrpMoneyAccountSummaryQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

object UserAccountSummaryMapper : (MrpMoneyAccountSummaryQuery.Data) -> MrpMoneyAccountSummary {

    override fun invoke(it: MrpMoneyAccountSummaryQuery.Data): MrpMoneyAccountSummary {
        // A missing fragment and a null result from asDomainEntity both throw
        // ResponseDecodingFailed.
        val mrpMoneyAccountSummary = it.creditAccountSummary?.fragments?.mrpMoneyAccountSummaryFragment
            ?: throw PlatformException.ResponseDecodingFailed
        // If the customer or its account number is absent, the literal "N/A" is passed instead, so
        // the summary still maps.
        return mrpMoneyAccountSummary.asDomainEntity(it.customer?.mrp_money_account ?: "N/A")
            ?: throw PlatformException.ResponseDecodingFailed
    }
}
