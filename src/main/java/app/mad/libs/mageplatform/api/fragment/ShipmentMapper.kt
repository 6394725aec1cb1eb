/*
 * ResponseFieldMapper for OrderFragment.Shipment; map hands the ResponseReader to Shipment.invoke
 * and returns the object that call constructs.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ShipmentMapper : ResponseFieldMapper<OrderFragment.Shipment> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Shipment =
      OrderFragment.Shipment.invoke(responseReader)
}
