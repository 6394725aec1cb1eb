package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object DataLocalCmsWriter : Function2<List<CategoryQuery.LocalCm?>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(p1: List<CategoryQuery.LocalCm?>?, p2: ResponseWriter.ListItemWriter): Unit {
    // A null list writes nothing. A null entry is still passed on, as a null marshaller, not
    // skipped.
    p1?.forEach { item -> p2.writeObject(item?.marshaller()) }
  }
}
