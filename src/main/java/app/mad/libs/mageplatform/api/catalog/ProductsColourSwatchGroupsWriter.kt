/*
 * Writes each CategoryQuery.Colour_swatch_group as an object using the group's own marshaller. A
 * null list writes nothing, and a null element sends a null marshaller.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object ProductsColourSwatchGroupsWriter :
    Function2<List<CategoryQuery.Colour_swatch_group?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<CategoryQuery.Colour_swatch_group?>?, listItemWriter: ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
