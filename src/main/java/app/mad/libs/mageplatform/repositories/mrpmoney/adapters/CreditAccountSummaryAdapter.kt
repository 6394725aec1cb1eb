package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountSummary
import app.mad.libs.mageplatform.api.fragment.MrpMoneyAccountSummaryFragment
import app.mad.libs.mageplatform.util.currency.CurrencyUtil

fun MrpMoneyAccountSummaryFragment.asDomainEntity(accountNumber: String): MrpMoneyAccountSummary {
    // Missing amounts become 0.0 rather than null. A missing plan list stays null, and null
    // entries in it are dropped.
    return MrpMoneyAccountSummary(
        number = accountNumber,
        customerName = customerName,
        activePlans = activeInsurancePlans?.filterNotNull(),
        postalAddressLine1 = postalAddressLine1,
        postalAddressLine2 = postalAddressLine2,
        postalAddressLine3 = postalAddressLine3,
        postalAddressPostalCode = postalAddressPostalCode,
        balance = currentBalance?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        availableCredit = creditAvailable?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        totalBalanceDue = dueThisMonth?.let { CurrencyUtil.toSafeDouble(it) } ?: 0.0,
        statementBillMessage = accountMessage
    )
}
