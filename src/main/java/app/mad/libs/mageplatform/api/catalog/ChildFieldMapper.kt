/*
 * Builds a CategoryListQuery.Child from an Apollo ResponseReader by passing the reader to the
 * Child constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ChildFieldMapper : ResponseFieldMapper<CategoryListQuery.Child> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Child =
      CategoryListQuery.Child(responseReader)
}
