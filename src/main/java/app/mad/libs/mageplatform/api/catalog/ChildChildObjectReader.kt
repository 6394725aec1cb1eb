/*
 * Builds a CategoryRootQuery.Child1 from an object reader by passing the reader directly to its
 * constructor.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildChildObjectReader : Function1<ResponseReader, CategoryRootQuery.Child1> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.Child1 = CategoryRootQuery.Child1(reader)
}
