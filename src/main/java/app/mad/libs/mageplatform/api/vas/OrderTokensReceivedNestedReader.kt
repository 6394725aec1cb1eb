/*
 * Singleton reader function building FetchVoucherHistoryQuery.Tokens_received from a
 * ResponseReader by delegating to Tokens_received.invoke without changes.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderTokensReceivedNestedReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Tokens_received> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Tokens_received =
      FetchVoucherHistoryQuery.Tokens_received.invoke(reader)
}
