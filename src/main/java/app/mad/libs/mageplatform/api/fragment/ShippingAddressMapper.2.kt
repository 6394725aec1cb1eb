/*
 * ResponseFieldMapper for OrderFragment.Shipping_address that delegates all reading to
 * Shipping_address.invoke with the ResponseReader it is given.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ShippingAddressMapper : ResponseFieldMapper<OrderFragment.Shipping_address> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Shipping_address =
      OrderFragment.Shipping_address.invoke(responseReader)
}
