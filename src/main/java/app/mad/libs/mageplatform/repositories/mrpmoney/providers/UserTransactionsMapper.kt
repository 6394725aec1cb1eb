/*
 * Maps the transactions fragment to MrpMoneyTransactionInfo, using the start and end dates of the
 * request given at construction. Because it is a class and not an object, each request needs its
 * own instance.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyTransactionInfo
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.MrpMoneyTransactionsQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetUserTransactionsRequest

class UserTransactionsMapper(private val request: GetUserTransactionsRequest) :
    (MrpMoneyTransactionsQuery.Data) -> MrpMoneyTransactionInfo {

    override fun invoke(it: MrpMoneyTransactionsQuery.Data): MrpMoneyTransactionInfo {
        val mrpMoneyTransactionInfo = it.creditAccountTransactions?.fragments?.mrpMoneyTransactionsFragment
            ?: throw PlatformException.ResponseDecodingFailed
        
        // A null fragment and a null mapping result both throw ResponseDecodingFailed.
        return mrpMoneyTransactionInfo.asDomainEntity(
            request.startDate,
            request.endDate
        ) ?: throw PlatformException.ResponseDecodingFailed
    }
}
