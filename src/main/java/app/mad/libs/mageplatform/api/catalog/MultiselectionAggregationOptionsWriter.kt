package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object MultiselectionAggregationOptionsWriter : Function2<List<CategoryQuery.Option1?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(p1: List<CategoryQuery.Option1?>?, p2: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing. Null options reach writeObject as null and are not skipped.
    p1?.forEach { item -> p2.writeObject(item?.marshaller()) }
  }
}
