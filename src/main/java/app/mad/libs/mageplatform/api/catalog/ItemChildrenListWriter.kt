/*
 * Writes children as list entries, in list order, each through its own marshaller. A null list
 * writes nothing, and a null entry passes null to writeObject.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ItemChildrenListWriter : Function2<List<CategoryListQuery.Child?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<CategoryListQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it?.marshaller())
    }
  }
}
