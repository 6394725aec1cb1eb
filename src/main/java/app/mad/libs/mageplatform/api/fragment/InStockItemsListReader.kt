/*
 * Reads one in-stock list element by opening it as an object and parsing it with
 * InStockItemReader, so each entry yields one In_stock_item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object InStockItemsListReader : Function1<ResponseReader.ListItemReader,
    GiftRegistryFragment.In_stock_item> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GiftRegistryFragment.In_stock_item =
      reader.readObject(InStockItemReader)
}
