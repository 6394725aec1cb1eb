/*
 * Reads one list element as a CategoryRootQuery.Child: the list item reader opens the nested
 * object, and CategoryListChildObjectReader builds it from that object's reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListChildListItemReader : Function1<ResponseReader.ListItemReader, CategoryRootQuery.Child> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryRootQuery.Child = reader.readObject<CategoryRootQuery.Child>(CategoryListChildObjectReader)
}
