/*
 * Writes a nullable list of Option1 values with one writeObject call per element, using that
 * element's marshaller. A null list writes nothing.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MultiselectionAggregationOptionsWriter : Function2<List<CategoryQuery.Option1?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CategoryQuery.Option1?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
  }
}
