/*
 * Serializes a nullable list of Tokens_received into an Apollo list item writer by calling
 * writeObject once per element with its marshaller.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Tokens_received
import com.apollographql.apollo.api.internal.ResponseWriter

internal object TokensReceivedListWriter : Function2<List<Tokens_received?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(list: List<Tokens_received?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing, but a null element still gets a writeObject call, with null.
    if (list != null) {
      list.forEach { tokensReceived ->
        listItemWriter.writeObject(tokensReceived?.marshaller())
      }
    }
  }
}
