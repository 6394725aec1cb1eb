/*
 * Converts an insurance-plans query result into the list of available insurance products.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAvailableInsuranceProduct
import app.mad.libs.mageplatform.api.money.InsurancePlansQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

internal object AvailableInsurancePoliciesMapper :
    (InsurancePlansQuery.Data) -> List<MrpMoneyAvailableInsuranceProduct> {

  override fun invoke(response: InsurancePlansQuery.Data): List<MrpMoneyAvailableInsuranceProduct> {
    // Null plans are skipped and a missing plan list becomes an empty list, so callers never
    // receive null.
    return response
        .insurancePlans
        ?.mapNotNull { plan -> plan?.asDomainEntity() }
        ?: emptyList()
  }
}
