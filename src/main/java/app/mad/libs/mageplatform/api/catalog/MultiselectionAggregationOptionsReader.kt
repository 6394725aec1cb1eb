/*
 * Builds an Option1 from an object-level reader, and MultiselectionAggregationOptionsListReader
 * uses it for each list element it reads.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object MultiselectionAggregationOptionsReader : Function1<ResponseReader,
    CategoryQuery.Option1> {
  override fun invoke(reader: ResponseReader): CategoryQuery.Option1 = CategoryQuery.Option1.invoke(reader)
}
