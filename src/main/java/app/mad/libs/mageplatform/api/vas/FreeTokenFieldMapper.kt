/*
 * Apollo ResponseFieldMapper for Free_token objects; map passes its ResponseReader straight to
 * FetchVoucherHistoryQuery.Free_token.invoke and returns what it builds.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FreeTokenFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Free_token> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Free_token =
      FetchVoucherHistoryQuery.Free_token.invoke(responseReader)
}
