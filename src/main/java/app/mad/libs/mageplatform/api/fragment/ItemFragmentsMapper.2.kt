/*
 * Exposes parsing of an Item's Fragments as a stateless ResponseFieldMapper; map hands the reader
 * unchanged to Item.Fragments.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object ItemFragmentsMapper : ResponseFieldMapper<GiftRegistryFragment.Item.Fragments> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Item.Fragments =
      GiftRegistryFragment.Item.Fragments.invoke(responseReader)
}
