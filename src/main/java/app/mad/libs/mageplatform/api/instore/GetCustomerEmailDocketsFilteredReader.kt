/*
 * A function object form of GetCustomerEmailDocketsFiltered parsing, usable wherever a
 * (ResponseReader) -> GetCustomerEmailDocketsFiltered lambda is expected.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.GetCustomerEmailDocketsFiltered
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetCustomerEmailDocketsFilteredReader :
    (ResponseReader) -> GetCustomerEmailDocketsFiltered {
  override fun invoke(reader: ResponseReader): GetCustomerEmailDocketsFiltered =
      GetCustomerEmailDocketsFiltered.invoke(reader)
}
