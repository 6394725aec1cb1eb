/*
 * Object-level reader used by OrderDebtRecoveryListItemReader; it builds Debt_recovery by
 * forwarding the reader to Debt_recovery.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderDebtRecoveryNestedReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Debt_recovery> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Debt_recovery =
      FetchVoucherHistoryQuery.Debt_recovery.invoke(reader)
}
