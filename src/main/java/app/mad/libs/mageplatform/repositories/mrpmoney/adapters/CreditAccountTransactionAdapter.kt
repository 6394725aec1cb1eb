/*
 * Converts a transactions fragment into transaction info. The caller's start and end dates are
 * stored unchanged as the period rather than being read from the fragment.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.adapters

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyAccountTransaction
import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.mageplatform.api.fragment.MrpMoneyTransactionsFragment
import app.mad.libs.mageplatform.util.currency.CurrencyUtil
import org.threeten.bp.ZonedDateTime

fun MrpMoneyTransactionsFragment.asDomainEntity(
    startDate: ZonedDateTime,
    endDate: ZonedDateTime
): MrpMoneyTransactionInfo {
    return MrpMoneyTransactionInfo(
        transactionsStartDate = startDate,
        transactionsEndDate = endDate,
        transactions = this.transactions?.filterNotNull()?.map {
            // Null entries are dropped before mapping, and a null transaction list stays null
            // rather than becoming empty. Each amount goes through CurrencyUtil.toSafeDouble.
            MrpMoneyAccountTransaction(
                it.date,
                it.refNumber,
                it.description,
                CurrencyUtil.toSafeDouble(it.amount)
            )
        }?.toMutableList()
    )
}
