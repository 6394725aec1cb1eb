/*
 * Builds a CategoryListQuery.Item from an Apollo ResponseReader by passing the reader to the Item
 * constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object ItemFieldMapper : ResponseFieldMapper<CategoryListQuery.Item> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Item =
      CategoryListQuery.Item(responseReader)
}
