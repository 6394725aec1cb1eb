/*
 * Maps a response reader to a Tokens_received entry by giving the reader to its constructor;
 * because the object keeps no state, one instance handles every mapping call.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TokensReceivedMapper : ResponseFieldMapper<FetchVoucherCodeQuery.Tokens_received> {
  override fun map(responseReader: ResponseReader): FetchVoucherCodeQuery.Tokens_received =
      FetchVoucherCodeQuery.Tokens_received(responseReader)
}
