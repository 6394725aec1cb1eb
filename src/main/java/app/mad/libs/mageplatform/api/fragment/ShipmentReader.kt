/*
 * Function object that builds an OrderFragment.Shipment from a reader; ShipmentListItemReader
 * calls it for each element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShipmentReader : Function1<ResponseReader, OrderFragment.Shipment> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Shipment =
      OrderFragment.Shipment(reader)
}
