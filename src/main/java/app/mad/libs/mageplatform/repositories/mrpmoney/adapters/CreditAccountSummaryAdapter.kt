/*
 * Converts an account summary fragment into the domain account summary. The account number comes
 * from the caller rather than from the fragment, and the postal address lines are renamed onto the
 * domain address fields.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageplatform.api.fragment.MrpMoneyAccountSummaryFragment
import app.mad.libs.mageplatform.util.currency.CurrencyUtil

fun MrpMoneyAccountSummaryFragment.asDomainEntity(accountNumber: String): MrpMoneyAccountSummary {
    // Each of the three money fields becomes 0.0 when the fragment value is null, and otherwise
    // goes through CurrencyUtil.toSafeDouble. Null entries are dropped from the insurance plans,
    // but a null plan list stays null.
    return MrpMoneyAccountSummary(
        accountNumber = accountNumber,
        customerName = customerName,
        activeInsurancePlans = activeInsurancePlans?.filterNotNull(),
        addressLine1 = postalAddressLine1,
        addressLine2 = postalAddressLine2,
        addressLine3 = postalAddressLine3,
        postalCode = postalAddressPostalCode,
        currentBalance = currentBalance?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        creditAvailable = creditAvailable?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        dueThisMonth = dueThisMonth?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        accountMessage = accountMessage
    )
}
