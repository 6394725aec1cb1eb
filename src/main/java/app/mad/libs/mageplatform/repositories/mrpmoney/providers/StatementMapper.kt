/*
 * Converts a statement query result into a single statement, using the date held by the request
 * the mapper was built with.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.MrpMoneyStatement
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.money.MrpMoneyStatementQuery
import app.mad.libs.mageplatform.repositories.mrpmoney.adapters.asDomainEntity
import app.mad.libs.mageplatform.repositories.mrpmoney.types.GetStatementRequest

internal class StatementMapper(private val request: GetStatementRequest) : (MrpMoneyStatementQuery.Data) -> MrpMoneyStatement {

  override fun invoke(it: MrpMoneyStatementQuery.Data): MrpMoneyStatement {
    // The request's statement date is passed as both start and end, so the statement covers that
    // one date. Any null along the fragment chain throws a decoding failure instead of returning
    // null.
    return it.creditAccountStatement
        ?.fragments
        ?.mrpMoneyStatementFragment
        ?.asDomainEntity(
            startDate = request.statementDate,
            endDate = request.statementDate
        )
        ?: throw PlatformException.ResponseDecodingFailed
  }
}
