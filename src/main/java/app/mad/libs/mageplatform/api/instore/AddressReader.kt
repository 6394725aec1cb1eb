/*
 * A function object form of Address parsing that forwards the response reader to Address's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Address
import com.apollographql.apollo.api.internal.ResponseReader

internal object AddressReader : (ResponseReader) -> Address {
  override fun invoke(reader: ResponseReader): Address = Address.invoke(reader)
}
