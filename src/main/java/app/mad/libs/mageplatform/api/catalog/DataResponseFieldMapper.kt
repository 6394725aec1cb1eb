/*
 * Builds the top-level CategoryListQuery.Data from an Apollo ResponseReader by passing the reader
 * to the Data constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object DataResponseFieldMapper : ResponseFieldMapper<CategoryListQuery.Data> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Data =
      CategoryListQuery.Data(responseReader)
}
