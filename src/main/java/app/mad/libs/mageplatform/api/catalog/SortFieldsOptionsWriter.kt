/*
 * Writes each CategoryQuery.Option2 of a list as an object through its marshaller. A null list
 * writes nothing, and a null option passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object SortFieldsOptionsWriter : Function2<List<CategoryQuery.Option2?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Option2?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
