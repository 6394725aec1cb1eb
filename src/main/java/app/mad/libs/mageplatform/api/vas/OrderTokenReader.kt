/*
 * Singleton reader function that converts a ResponseReader into FetchVoucherHistoryQuery.Token
 * through Token.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderTokenReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Token> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Token = FetchVoucherHistoryQuery.Token.invoke(reader)
}
