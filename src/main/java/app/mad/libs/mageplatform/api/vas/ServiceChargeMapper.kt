/*
 * Maps a response reader to a Service_charge by passing the reader to its constructor; the object
 * holds no state, so one shared instance serves every call.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ServiceChargeMapper : ResponseFieldMapper<FetchVoucherCodeQuery.Service_charge> {
  override fun map(responseReader: ResponseReader): FetchVoucherCodeQuery.Service_charge =
      FetchVoucherCodeQuery.Service_charge(responseReader)
}
