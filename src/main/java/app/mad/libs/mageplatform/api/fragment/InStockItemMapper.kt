/*
 * Exposes In_stock_item parsing as a stateless ResponseFieldMapper; map does no reading of its own
 * and defers entirely to In_stock_item.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object InStockItemMapper : ResponseFieldMapper<GiftRegistryFragment.In_stock_item> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.In_stock_item =
      GiftRegistryFragment.In_stock_item.invoke(responseReader)
}
