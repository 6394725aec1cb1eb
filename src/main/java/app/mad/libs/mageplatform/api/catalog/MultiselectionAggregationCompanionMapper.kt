/*
 * Wraps the Multiselection_aggregation factory as a ResponseFieldMapper. Mapping forwards the
 * reader to Multiselection_aggregation.invoke and returns the object it builds.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MultiselectionAggregationCompanionMapper : ResponseFieldMapper<CategoryQuery.Multiselection_aggregation> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Multiselection_aggregation =
      CategoryQuery.Multiselection_aggregation.invoke(responseReader)
}
