/*
 * Reads one element of a multi-select value list: the list item reader reads a nested object and
 * hands it to AsCustomizableMultipleOptionMultiValueReader to build the MultiValue.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableMultipleOptionMultiValuesReader : (ResponseReader.ListItemReader) -> CustomizableOptionsFragment.MultiValue {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomizableOptionsFragment.MultiValue = reader.readObject(AsCustomizableMultipleOptionMultiValueReader)
}
