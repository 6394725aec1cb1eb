/*
 * Builds a CategoryQuery.Item by passing the object reader to its constructor.
 * ProductsItemListReader calls it once per list element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsItemObjectReader : Function1<ResponseReader, CategoryQuery.Item> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Item = CategoryQuery.Item(reader
    )
}
