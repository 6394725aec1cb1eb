/*
 * Function1 form of CategoryQuery.Breadcrumb's companion invoke, passed to readObject by
 * BreadcrumbListItemReader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object BreadcrumbReader : Function1<ResponseReader, CategoryQuery.Breadcrumb> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Breadcrumb = CategoryQuery.Breadcrumb.invoke(reader)
}
