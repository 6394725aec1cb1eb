/*
 * Adapts Apollo's ResponseFieldMapper interface to CategoryQuery.Aggregation by handing the reader
 * straight to that type's companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AggregationMapper : ResponseFieldMapper<CategoryQuery.Aggregation> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Aggregation =
        CategoryQuery.Aggregation.invoke(responseReader)
}
