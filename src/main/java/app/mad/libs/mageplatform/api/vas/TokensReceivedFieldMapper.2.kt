/*
 * Implements Apollo's ResponseFieldMapper for Tokens_received by passing the reader directly to
 * Tokens_received.invoke, which owns the field parsing.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class `FetchVoucherHistoryQuery$Tokens_received$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<Tokens_received> {
  override fun map(responseReader: ResponseReader): Tokens_received =
      Tokens_received.invoke(responseReader)
}
