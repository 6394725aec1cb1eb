/*
 * Function-typed reader that builds a Shipping_address from a ResponseReader by passing it
 * directly to Shipping_address.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShippingAddressReader : Function1<ResponseReader, GiftRegistryFragment.Shipping_address> {
  public override fun invoke(reader: ResponseReader): GiftRegistryFragment.Shipping_address =
      GiftRegistryFragment.Shipping_address.invoke(reader)
}
