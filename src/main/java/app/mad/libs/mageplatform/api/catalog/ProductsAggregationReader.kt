/*
 * Builds an Aggregation from an object reader, and ProductsAggregationsListReader hands it each
 * list element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProductsAggregationReader : Function1<ResponseReader,
    CategoryQuery.Aggregation> {
  override fun invoke(reader: ResponseReader): CategoryQuery.Aggregation =
      CategoryQuery.Aggregation.invoke(reader)
}
