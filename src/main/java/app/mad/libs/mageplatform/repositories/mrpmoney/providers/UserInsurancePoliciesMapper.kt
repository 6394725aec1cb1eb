/*
 * Turns the reply's insurance products into domain MrpMoneyProduct entries, kept in the order they
 * were received.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.MrpMoneyUserInsuranceProductsQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

object UserInsurancePoliciesMapper : (MrpMoneyUserInsuranceProductsQuery.Data) -> List<MrpMoneyProduct> {

    override fun invoke(it: MrpMoneyUserInsuranceProductsQuery.Data): List<MrpMoneyProduct> {
        // Null entries are dropped, so [a, null, b] yields two products. Only a missing list
        // throws, and an empty list maps to an empty result.
        val mrpMoneyProducts = it.creditAccountProducts?.filterNotNull() ?: throw PlatformException.ResponseDecodingFailed
        return mrpMoneyProducts.map { product -> product.asDomainEntity() }
    }
}
