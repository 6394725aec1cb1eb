/*
 * Singleton reader function that produces FetchVoucherHistoryQuery.Free_token by forwarding the
 * ResponseReader to Free_token.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderFreeTokenReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Free_token> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Free_token = FetchVoucherHistoryQuery.Free_token.invoke(reader)
}
