/*
 * Builds a CategoryRootQuery.Child2 from an object reader by passing the reader directly to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object Child1ChildObjectReader : Function1<ResponseReader, CategoryRootQuery.Child2> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.Child2 = CategoryRootQuery.Child2(reader)
}
