/*
 * Reads one breadcrumb list element by calling readObject with ItemBreadcrumbReader, which builds
 * the Breadcrumb, then casts the result to a non-null Breadcrumb.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemBreadcrumbListReader : Function1<ResponseReader.ListItemReader,
    CategoryListQuery.Breadcrumb> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryListQuery.Breadcrumb =
      reader.readObject(ItemBreadcrumbReader) as CategoryListQuery.Breadcrumb
}
