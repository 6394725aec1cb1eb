/*
 * Reads one element of a checkbox value list: the list item reader reads a nested object and hands
 * it to AsCustomizableCheckboxOptionCheckboxValueReader to build the CheckboxValue.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableCheckboxOptionCheckboxValuesReader : (ResponseReader.ListItemReader) -> CustomizableOptionsFragment.CheckboxValue {
    override fun invoke(reader: ResponseReader.ListItemReader): CustomizableOptionsFragment.CheckboxValue = reader.readObject(AsCustomizableCheckboxOptionCheckboxValueReader)
}
