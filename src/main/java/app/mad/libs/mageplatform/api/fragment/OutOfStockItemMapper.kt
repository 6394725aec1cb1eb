/*
 * Exposes Out_of_stock_item parsing as a stateless ResponseFieldMapper singleton; map hands the
 * reader unchanged to Out_of_stock_item.invoke and returns its result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object OutOfStockItemMapper : ResponseFieldMapper<GiftRegistryFragment.Out_of_stock_item> {
  public override fun map(responseReader: ResponseReader): GiftRegistryFragment.Out_of_stock_item =
      GiftRegistryFragment.Out_of_stock_item.invoke(responseReader)
}
