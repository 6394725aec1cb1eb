/*
 * Singleton reader function producing FetchVoucherHistoryQuery.Balance; invoke passes the
 * ResponseReader directly to Balance.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryBalanceReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Balance> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Balance = FetchVoucherHistoryQuery.Balance.invoke(reader)
}
