/*
 * Builds the receipt query's Data from a response reader by delegating to
 * GetInStoreReceiptsQuery.Data.invoke.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper {

  override fun map(responseReader: ResponseReader): Any? {
    return GetInStoreReceiptsQuery.Data.invoke(responseReader)
  }
}
