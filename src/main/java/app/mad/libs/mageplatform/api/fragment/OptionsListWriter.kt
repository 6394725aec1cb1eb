/*
 * Writes a nullable list of customizable options to an Apollo list writer, one object per entry,
 * using each option's own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

private object CustomizableOptionsListWriter : Lambda<Unit>(2),
    Function2<List<CustomizableOptions.Option?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        value: List<CustomizableOptions.Option?>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        // A null list writes nothing, and a null entry passes null to writeObject.
        value?.forEach { option ->
            listItemWriter.writeObject(option?.marshaller())
        }
    }
}
