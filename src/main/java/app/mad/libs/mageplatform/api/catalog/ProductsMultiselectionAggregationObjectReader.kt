/*
 * Constructs a CategoryQuery.Multiselection_aggregation straight from the reader.
 * ProductsMultiselectionAggregationListReader applies it to each element it reads.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsMultiselectionAggregationObjectReader :
    Function1<ResponseReader, CategoryQuery.Multiselection_aggregation> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Multiselection_aggregation =
            CategoryQuery.Multiselection_aggregation(reader)
}
