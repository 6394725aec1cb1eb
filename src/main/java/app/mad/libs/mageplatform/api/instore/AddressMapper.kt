/*
 * Adapts Apollo's ResponseFieldMapper to Address: map gives the reader straight to Address's
 * invoke and returns that result.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Address
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AddressMapper() : ResponseFieldMapper<Address> {
  override fun map(responseReader: ResponseReader): Address = Address.invoke(responseReader)
}
