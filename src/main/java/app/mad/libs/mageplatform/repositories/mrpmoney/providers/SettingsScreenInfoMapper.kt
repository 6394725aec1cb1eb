/*
 * Flattens the settings query result into a settings screen model whose text fields are all
 * non-null.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneySettingsScreenInfo
import app.mad.libs.mageplatform.api.money.MrpMoneySettingsScreenQuery

internal object SettingsScreenInfoMapper : (MrpMoneySettingsScreenQuery.Data) -> MrpMoneySettingsScreenInfo {

  override fun invoke(it: MrpMoneySettingsScreenQuery.Data): MrpMoneySettingsScreenInfo {
    // Each field falls back to an empty string when its parent object or the field itself is null.
    // So a missing customer blanks the three customer fields but leaves the name and address
    // fields from the account summary intact.
    return MrpMoneySettingsScreenInfo(
        customerName = it.creditAccountSummary?.customerName ?: "",
        postalAddressLine1 = it.creditAccountSummary?.postalAddressLine1 ?: "",
        postalAddressLine2 = it.creditAccountSummary?.postalAddressLine2 ?: "",
        postalAddressLine3 = it.creditAccountSummary?.postalAddressLine3 ?: "",
        postalAddressPostalCode = it.creditAccountSummary?.postalAddressPostalCode ?: "",
        mrpMoneyAccount = it.customer?.mrp_money_account ?: "",
        saIdNumber = it.customer?.sa_id_number ?: "",
        mobileNumber = it.customer?.mobile_number ?: ""
    )
  }
}
