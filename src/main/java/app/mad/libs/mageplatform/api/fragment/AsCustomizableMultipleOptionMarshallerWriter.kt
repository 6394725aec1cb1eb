/*
 * Writes a list of multi-value entries into a response list, making one writeObject call per
 * element with that entry's own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableMultipleOptionMarshallerWriter :
    kotlin.Function2<kotlin.collections.List<CustomizableOptionsFragment.MultiValue?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, kotlin.Unit> {
    override fun invoke(
        list: kotlin.collections.List<CustomizableOptionsFragment.MultiValue?>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and null elements are passed to writeObject as null rather
        // than skipped.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
