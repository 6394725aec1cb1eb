/*
 * Exposes the whole gift registry fragment as an Apollo ResponseFieldMapper, so map hands the
 * reader to GiftRegistryFragment.invoke unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object GiftRegistryFragmentMapper : ResponseFieldMapper<GiftRegistryFragment> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment =
      GiftRegistryFragment.invoke(responseReader)
}
