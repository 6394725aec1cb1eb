/*
 * Turns a mobile-providers query result into airtime provider info, so the domain object only
 * receives non-null provider entries.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo
import app.mad.libs.mageplatform.api.money.MobileProvidersQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity

internal object AirtimeProvidersMapper : (MobileProvidersQuery.Data) -> AirtimeProviderInfo {

  override fun invoke(response: MobileProvidersQuery.Data): AirtimeProviderInfo {
    // A missing provider list gives an empty list, and null items are skipped, so three items with
    // one null give two providers.
    val networks = response.mobileProviders?.mapNotNull { provider -> provider?.asDomainEntity() }
        ?: emptyList()

    return AirtimeProviderInfo(
        providers = networks.toMutableList()
    )
  }
}
