/*
 * Function-typed reader that builds a Region from a ResponseReader by delegating straight to
 * Region.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShippingAddressRegionReader : Function1<ResponseReader, GiftRegistryFragment.Region> {
  public override fun invoke(reader: ResponseReader): GiftRegistryFragment.Region =
      GiftRegistryFragment.Region.invoke(reader)
}
