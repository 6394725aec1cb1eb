/*
 * Writes radio values into a response list, calling writeObject once per element with that value's
 * marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

internal object RadioValuesListWriter :
    kotlin.Function2<kotlin.collections.List<CustomizableOptionsFragment.RadioValue?>?, com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter, kotlin.Unit> {
    override fun invoke(
        list: kotlin.collections.List<CustomizableOptionsFragment.RadioValue?>?,
        listItemWriter: com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and null elements are not skipped but are passed to
        // writeObject as null.
        list?.forEach {
            listItemWriter.writeObject(it?.marshaller())
        }
    }
}
