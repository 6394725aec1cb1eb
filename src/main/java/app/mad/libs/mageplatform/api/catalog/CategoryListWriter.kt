/*
 * Emits each CategoryList as an object item through its marshaller; a null list emits no items,
 * and null elements hand over a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CategoryListWriter : Function2<List<CategoryQuery.CategoryList?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.CategoryList?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
