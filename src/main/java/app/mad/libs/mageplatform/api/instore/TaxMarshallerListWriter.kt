/*
 * Writes each string of the given list as one list item, in order; a null list writes no items.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseWriter

internal object TaxMarshallerListWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    taxList: List<String>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    taxList?.forEach { listItemWriter.writeString(it) }
  }
}
