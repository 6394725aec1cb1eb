/*
 * Exposes Shipping_address parsing as a stateless ResponseFieldMapper singleton; map does no
 * reading of its own and returns what Shipping_address.invoke builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ShippingAddressMapper : ResponseFieldMapper<GiftRegistryFragment.Shipping_address> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Shipping_address =
      GiftRegistryFragment.Shipping_address.invoke(responseReader)
}
