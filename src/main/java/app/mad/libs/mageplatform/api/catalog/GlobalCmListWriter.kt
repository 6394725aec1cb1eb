/*
 * Writes each GlobalCm as an object item through its marshaller; a null list writes nothing, and
 * null elements pass a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GlobalCmListWriter : Function2<List<CategoryQuery.GlobalCm?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.GlobalCm?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
    }
}
