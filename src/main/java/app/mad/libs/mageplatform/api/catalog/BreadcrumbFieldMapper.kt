/*
 * Builds a CategoryListQuery.Breadcrumb from an Apollo ResponseReader by passing the reader to the
 * Breadcrumb constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object BreadcrumbFieldMapper : ResponseFieldMapper<CategoryListQuery.Breadcrumb> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Breadcrumb =
      CategoryListQuery.Breadcrumb(responseReader)
}
