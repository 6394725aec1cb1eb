/*
 * Reads one element of a dropdown value list: the list item reader reads a nested object and hands
 * it to AsCustomizableDropDownOptionDropdownValueReader to build the DropdownValue.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableDropDownOptionDropdownValuesReader : (ResponseReader.ListItemReader) -> CustomizableOptionsFragment.DropdownValue {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomizableOptionsFragment.DropdownValue = reader.readObject(AsCustomizableDropDownOptionDropdownValueReader)
}
