/*
 * Reads one item list element by calling readObject with ItemReader, which builds the Item, then
 * casts the result to a non-null Item.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemListReader : Function1<ResponseReader.ListItemReader, CategoryListQuery.Item>
    {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryListQuery.Item =
      reader.readObject(ItemReader) as CategoryListQuery.Item
}
