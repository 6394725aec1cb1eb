/*
 * Implements Apollo's ResponseFieldMapper for Debt_recovery, delegating parsing of the whole
 * object to FetchVoucherHistoryQuery.Debt_recovery.invoke with the given reader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DebtRecoveryFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Debt_recovery> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Debt_recovery =
      FetchVoucherHistoryQuery.Debt_recovery.invoke(responseReader)
}
