/*
 * Singleton reader function that builds FetchVoucherHistoryQuery.Amount by handing the
 * ResponseReader to Amount.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderAmountReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Amount> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Amount =
      FetchVoucherHistoryQuery.Amount.invoke(reader)
}
