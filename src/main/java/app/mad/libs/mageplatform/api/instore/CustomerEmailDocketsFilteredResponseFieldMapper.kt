/*
 * Adapts GetCustomerEmailDocketsFiltered's invoke factory to Apollo's ResponseFieldMapper, so map
 * passes the reader straight through and returns the built object typed only as Any.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.GetCustomerEmailDocketsFiltered
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object CustomerEmailDocketsFilteredResponseFieldMapper : ResponseFieldMapper<Any> {
  override public fun map(responseReader: ResponseReader): Any = GetCustomerEmailDocketsFiltered.invoke(responseReader)
}
