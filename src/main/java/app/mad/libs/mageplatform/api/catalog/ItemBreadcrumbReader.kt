/*
 * Wraps the Breadcrumb constructor as a function object. ItemBreadcrumbListReader uses it to build
 * each breadcrumb list element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemBreadcrumbReader : Function1<ResponseReader, CategoryListQuery.Breadcrumb> {
  override fun invoke(reader: ResponseReader): CategoryListQuery.Breadcrumb =
      CategoryListQuery.Breadcrumb(reader)
}
