/*
 * Exposes Region parsing as a stateless ResponseFieldMapper singleton; map passes the reader
 * unchanged to Region.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object RegionMapper : ResponseFieldMapper<GiftRegistryFragment.Region> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Region =
      GiftRegistryFragment.Region.invoke(responseReader)
}
