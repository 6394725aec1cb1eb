/*
 * Writes breadcrumbs into a list item writer, one object per element; a null list writes nothing,
 * and null elements pass a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object BreadcrumbListWriter : Function2<List<CategoryQuery.Breadcrumb?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Breadcrumb?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
