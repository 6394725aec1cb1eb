/*
 * Maps a Balance field for Apollo by forwarding the ResponseReader to
 * FetchVoucherHistoryQuery.Balance.invoke, with no extra checks or conversion.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BalanceFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Balance> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Balance = FetchVoucherHistoryQuery.Balance.invoke(responseReader)
}
