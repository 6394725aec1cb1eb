/*
 * Converts a mobile provider from the money API query into the domain AirtimeProvider. The
 * provider's data bundles and fixed airtime amounts become AirtimeOption lists, filtered by the
 * service type of their section.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo.AirtimeOption
import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo.AirtimeProvider
import app.mad.libs.domain.entities.mrpmoney.AirtimeProviderInfo.ServiceType
import app.mad.libs.mageplatform.api.money.MobileProvidersQuery

/**
 * Options are dropped when a required field is missing, or when their section's service type is
 * neither AIRTIME nor DATA. A fixed airtime value of 29.99 becomes code "29", because toInt
 * truncates, and title "29.99", formatted in the default locale. A missing minimum or maximum
 * falls back to 0 or 10 000.
 */
internal fun MobileProvidersQuery.MobileProvider.asDomainEntity(): AirtimeProvider =
    AirtimeProvider(
        name = name,
        code = code,
        airtimeStatus = airtime.status,
        dataStatus = mobile_data.status,
        dataOptions = mobile_data.data_options.filterNotNull().mapNotNull { option ->
            if (option.code == null || option.title == null || mobile_data.service_type.rawValue.serviceTypeFromString() == ServiceType.UNKNOWN) null
            else AirtimeOption(
                code = option.code!!,
                title = option.title!!,
                serviceType = mobile_data.service_type.rawValue.serviceTypeFromString()
            )
        }.toMutableList(),
        airtimeOptions =  airtime.fixed_values?.filterNotNull()?.mapNotNull { option ->
            if (option.currency == null || option.value == null || airtime.service_type.rawValue.serviceTypeFromString() == ServiceType.UNKNOWN) null
            else AirtimeOption(
                code = option.value!!.toInt().toString(),
                title = "%.2f".format(option.value),
                serviceType = airtime.service_type.rawValue.serviceTypeFromString()
            )
        }?.toMutableList() ?: mutableListOf(),
        minimumAirtimeAmount = airtime.minimum_value.value?.toInt() ?: 0,
        maximumAirtimeAmount = airtime.maximum_value.value?.toInt() ?: 10_000
    )
/**
 * Matches exact uppercase text only, so null, lowercase or any other value becomes UNKNOWN.
 */
private fun String?.serviceTypeFromString(): ServiceType = when (this) {
    "AIRTIME" -> ServiceType.AIRTIME
    "DATA" -> ServiceType.DATA
    else -> ServiceType.UNKNOWN
}
