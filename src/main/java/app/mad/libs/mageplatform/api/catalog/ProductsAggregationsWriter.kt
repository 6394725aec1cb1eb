/*
 * Writes each CategoryQuery.Aggregation in the list as an object through its marshaller. A null
 * list writes nothing, and a null entry passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ProductsAggregationsWriter : Function2<List<CategoryQuery.Aggregation?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Aggregation?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
