/*
 * Reads one out-of-stock list element by opening it as an object and parsing it with
 * OutOfStockItemReader, one item per entry.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OutOfStockItemsListReader : Function1<ResponseReader.ListItemReader,
    GiftRegistryFragment.Out_of_stock_item> {
  public override fun invoke(reader: ResponseReader.ListItemReader): GiftRegistryFragment.Out_of_stock_item =
      reader.readObject(OutOfStockItemReader)
}
