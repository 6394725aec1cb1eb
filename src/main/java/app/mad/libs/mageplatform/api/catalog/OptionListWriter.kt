/*
 * Writes each Option as an object item through its marshaller; a null list writes nothing, and
 * null elements pass a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OptionListWriter : Function2<List<CategoryQuery.Option?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Option?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
