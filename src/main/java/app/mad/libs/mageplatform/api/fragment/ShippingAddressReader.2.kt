/*
 * Function object that builds an OrderFragment.Shipping_address by passing the given reader to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShippingAddressReader : Function1<ResponseReader, OrderFragment.Shipping_address> {
  override operator fun invoke(reader: ResponseReader): OrderFragment.Shipping_address =
      OrderFragment.Shipping_address(reader)
}
