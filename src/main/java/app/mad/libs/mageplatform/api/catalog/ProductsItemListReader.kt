/*
 * Reads one element of a list as an object and leaves its fields to ProductsItemObjectReader,
 * which returns a CategoryQuery.Item.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsItemListReader : Function1<ResponseReader.ListItemReader, CategoryQuery.Item?> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Item = reader.readObject(ProductsItemObjectReader)
}
