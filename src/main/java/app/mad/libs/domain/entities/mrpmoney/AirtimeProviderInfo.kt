/*
 * Models a list of providers, each with airtime and data flags, separate option lists for both,
 * and an integer airtime amount range.
 */
package app.mad.libs.domain.entities.mrpmoney

data class AirtimeProviderInfo(val providers: MutableList<AirtimeProvider>) {
    data class AirtimeProvider(
        val name: String,
        val code: String,
        val airtimeStatus: Boolean,
        val dataStatus: Boolean,
        val airtimeOptions: MutableList<AirtimeOption>,
        val minimumAirtimeAmount: Int,
        val maximumAirtimeAmount: Int,
        val dataOptions: MutableList<AirtimeOption>
    )

    data class AirtimeOption(
        val code: String,
        val title: String,
        val serviceType: ServiceType
    )

    /**
     * Each option's kind, with UNKNOWN as a third value beside AIRTIME and DATA.
     */
    enum class ServiceType { AIRTIME, DATA, UNKNOWN }
}
