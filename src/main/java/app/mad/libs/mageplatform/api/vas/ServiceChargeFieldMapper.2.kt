/*
 * Implements Apollo's ResponseFieldMapper for Service_charge by handing the reader straight to
 * Service_charge.invoke, so all field parsing stays in that type.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class `FetchVoucherHistoryQuery$Service_charge$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<Service_charge> {
  override fun map(responseReader: ResponseReader): Service_charge =
      Service_charge.invoke(responseReader)
}
