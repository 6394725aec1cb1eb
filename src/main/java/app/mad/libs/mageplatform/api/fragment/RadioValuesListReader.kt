/*
 * Reads each radio value list element by handing RadioValueReader to readObject, and
 * RadioValueReader builds the RadioValue from the item's object reader.
 */
package app.mad.libs.mageplatform.api.fragment

internal object RadioValuesListReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, CustomizableOptionsFragment.RadioValue> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): CustomizableOptionsFragment.RadioValue {
        return reader.readObject(RadioValueReader)
    }
}
