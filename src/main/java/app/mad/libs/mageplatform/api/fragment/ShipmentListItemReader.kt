/*
 * Reads one element of a shipment list as a nested object, delegating its construction to
 * ShipmentReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShipmentListItemReader : Function1<ResponseReader.ListItemReader, OrderFragment.Shipment> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): OrderFragment.Shipment =
      reader.readObject<OrderFragment.Shipment>(ShipmentReader)
}
