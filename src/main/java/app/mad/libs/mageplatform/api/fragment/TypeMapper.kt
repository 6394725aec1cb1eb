/*
 * Exposes Type parsing as a stateless ResponseFieldMapper singleton; map passes the reader
 * unchanged to Type.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object TypeMapper : ResponseFieldMapper<GiftRegistryFragment.Type> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Type =
      GiftRegistryFragment.Type.invoke(responseReader)
}
