/*
 * Immutable value of eight non-null strings for a settings screen; none has a default, so every
 * field must be supplied, including all three postal address lines.
 */
package app.mad.libs.domain.entities.mrpmoney

data class MrpMoneySettingsScreenInfo(
    val customerName: String,
    val postalAddressLine1: String,
    val postalAddressLine2: String,
    val postalAddressLine3: String,
    val postalAddressPostalCode: String,
    val mrpMoneyAccount: String,
    val saIdNumber: String,
    val mobileNumber: String
)
