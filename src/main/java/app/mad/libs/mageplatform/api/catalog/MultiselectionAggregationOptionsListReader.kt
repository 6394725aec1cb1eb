/*
 * Reads one list element as an Option1 object. The list item reader opens the nested object, and
 * MultiselectionAggregationOptionsReader builds the value from it.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object MultiselectionAggregationOptionsListReader : Function1<ResponseReader.ListItemReader,
    CategoryQuery.Option1> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Option1 =
      reader.readObject(MultiselectionAggregationOptionsReader)
}
