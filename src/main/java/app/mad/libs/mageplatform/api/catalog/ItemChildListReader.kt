/*
 * Reads one child list element by calling readObject with ItemChildReader, which builds the Child,
 * then casts the result to a non-null Child.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemChildListReader : Function1<ResponseReader.ListItemReader,
    CategoryListQuery.Child> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryListQuery.Child =
      reader.readObject(ItemChildReader) as CategoryListQuery.Child
}
