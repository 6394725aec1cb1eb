/*
 * Implements Apollo's ResponseFieldMapper for Service_charge by passing the reader straight to
 * Service_charge.invoke, with no logic of its own.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Service_charge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ServiceChargeFieldMapper: ResponseFieldMapper<Service_charge> {
    override fun map(responseReader: ResponseReader) = Service_charge.invoke(responseReader)
}
