/*
 * Exposes Item parsing as a stateless ResponseFieldMapper singleton; map passes the reader
 * unchanged to Item.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ItemMapper : ResponseFieldMapper<GiftRegistryFragment.Item> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Item =
      GiftRegistryFragment.Item.invoke(responseReader)
}
