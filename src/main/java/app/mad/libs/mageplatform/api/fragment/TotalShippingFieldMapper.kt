/*
 * Implements the ResponseFieldMapper interface for Total_shipping by delegating to
 * Total_shipping.invoke, the same call TotalTotalShippingReader makes as a function object.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Total_shipping
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalShippingFieldMapper : ResponseFieldMapper<Total_shipping> {
  override fun map(responseReader: ResponseReader): Total_shipping =
      Total_shipping.invoke(responseReader)
}
