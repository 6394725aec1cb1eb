/*
 * Writes every CategoryQuery.Multiselection_aggregation in the list as an object via its
 * marshaller. A null list produces no output, and a null element writes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ProductsMultiselectionAggregationsWriter :
    Function2<List<CategoryQuery.Multiselection_aggregation?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Multiselection_aggregation?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
