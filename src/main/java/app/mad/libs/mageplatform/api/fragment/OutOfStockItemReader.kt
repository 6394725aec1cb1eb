/*
 * Function-typed object reader for one Out_of_stock_item; OutOfStockItemsListReader passes it to
 * readObject for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OutOfStockItemReader : Function1<ResponseReader, GiftRegistryFragment.Out_of_stock_item> {
  public override fun invoke(reader: ResponseReader): GiftRegistryFragment.Out_of_stock_item =
      GiftRegistryFragment.Out_of_stock_item.invoke(reader)
}
