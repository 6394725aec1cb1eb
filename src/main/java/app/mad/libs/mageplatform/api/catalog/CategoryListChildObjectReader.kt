/*
 * Builds a CategoryRootQuery.Child from an object reader by passing the reader directly to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListChildObjectReader : Function1<ResponseReader, CategoryRootQuery.Child> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.Child = CategoryRootQuery.Child(reader)
}
