/*
 * Reads one list element as a CategoryRootQuery.Child1: the item reader opens the nested object,
 * and ChildChildObjectReader builds it.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildChildListItemReader : Function1<ResponseReader.ListItemReader, CategoryRootQuery.Child1> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryRootQuery.Child1 = reader.readObject<CategoryRootQuery.Child1>(ChildChildObjectReader)
}
