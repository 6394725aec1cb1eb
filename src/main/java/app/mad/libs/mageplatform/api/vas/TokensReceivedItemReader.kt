/*
 * Reads one Tokens_received element at the current list position by opening it as a nested object
 * and parsing it with Tokens_received.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedItemReader : Function1<ResponseReader.ListItemReader, Tokens_received> {
  override fun invoke(reader: ResponseReader.ListItemReader): Tokens_received =
      reader.readObject<Tokens_received> {
    // The lambda receives the nested object's reader, not the list item reader.
    Tokens_received.invoke(it)
  }
}
