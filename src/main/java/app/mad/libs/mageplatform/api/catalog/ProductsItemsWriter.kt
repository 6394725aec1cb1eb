/*
 * Writes each CategoryQuery.Item of a list as an object through its marshaller. A null list writes
 * nothing, and null items pass a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ProductsItemsWriter : Function2<List<CategoryQuery.Item?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Item?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
