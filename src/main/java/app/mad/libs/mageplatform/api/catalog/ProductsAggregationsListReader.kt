/*
 * Reads one element of the aggregations list by asking the list item reader for a nested object,
 * which ProductsAggregationReader then parses.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsAggregationsListReader : Function1<ResponseReader.ListItemReader,
    CategoryQuery.Aggregation> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Aggregation =
      reader.readObject(ProductsAggregationReader)
}
