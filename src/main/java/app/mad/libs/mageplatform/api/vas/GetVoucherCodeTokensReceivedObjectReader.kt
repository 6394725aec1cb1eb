/*
 * A stateless function object that reads a Tokens_received object by delegating the ResponseReader
 * to Tokens_received.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeTokensReceivedObjectReader : (ResponseReader) -> Tokens_received {
  public override fun invoke(reader: ResponseReader): Tokens_received = Tokens_received.invoke(reader)
}
