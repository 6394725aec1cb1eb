/*
 * Reads one list element as a CategoryRootQuery.Child2: the item reader opens the nested object,
 * and Child1ChildObjectReader builds it.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child1ChildListItemReader : Function1<ResponseReader.ListItemReader, CategoryRootQuery.Child2> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryRootQuery.Child2 = reader.readObject<CategoryRootQuery.Child2>(Child1ChildObjectReader)
}
