/*
 * Reads one list element as an object. ProductsMultiselectionAggregationObjectReader builds the
 * CategoryQuery.Multiselection_aggregation from that element's fields.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsMultiselectionAggregationListReader :
    Function1<ResponseReader.ListItemReader, CategoryQuery.Multiselection_aggregation?> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Multiselection_aggregation =
            reader.readObject(ProductsMultiselectionAggregationObjectReader)
}
