/*
 * Wraps parsing of an in-stock item's Fragments in a stateless ResponseFieldMapper singleton; map
 * reads nothing itself and returns whatever Fragments.invoke builds from the reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object InStockItemFragmentsMapper : ResponseFieldMapper<GiftRegistryFragment.In_stock_item.Fragments> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.In_stock_item.Fragments =
      GiftRegistryFragment.In_stock_item.Fragments.invoke(responseReader)
}
