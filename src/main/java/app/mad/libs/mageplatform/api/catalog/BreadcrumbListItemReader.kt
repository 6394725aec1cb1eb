/*
 * Reads one element of a breadcrumb list as a nested object, with BreadcrumbReader building the
 * value from the nested reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object BreadcrumbListItemReader : Function1<ResponseReader.ListItemReader, CategoryQuery.Breadcrumb> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Breadcrumb =
        reader.readObject<CategoryQuery.Breadcrumb>(BreadcrumbReader)
}
