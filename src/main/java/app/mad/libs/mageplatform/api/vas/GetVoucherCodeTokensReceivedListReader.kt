/*
 * Reads one Tokens_received list element: it calls readObject on the item reader with
 * GetVoucherCodeTokensReceivedObjectReader, so every element is parsed as a nested object by that
 * reader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GetVoucherCodeTokensReceivedListReader : (ListItemReader) -> Tokens_received {
  public override fun invoke(reader: ListItemReader): Tokens_received = reader.readObject<Tokens_received>(GetVoucherCodeTokensReceivedObjectReader)
}
