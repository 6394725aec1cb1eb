/*
 * Reads one list element as an Option: readObject passes a reader for the item's object to
 * OptionReader, and OptionReader builds the Option from it.
 */
package app.mad.libs.mageplatform.api.fragment

internal object OptionsListReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader.ListItemReader, CustomizableOptionsFragment.Option> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader.ListItemReader): CustomizableOptionsFragment.Option {
        return reader.readObject(OptionReader)
    }
}
