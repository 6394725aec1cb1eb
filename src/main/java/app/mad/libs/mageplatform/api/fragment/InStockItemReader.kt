/*
 * Function-typed object reader for one In_stock_item; InStockItemsListReader passes it to
 * readObject for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object InStockItemReader : Function1<ResponseReader, GiftRegistryFragment.In_stock_item> {
  public override fun invoke(reader: ResponseReader): GiftRegistryFragment.In_stock_item =
      GiftRegistryFragment.In_stock_item.invoke(reader)
}
