/*
 * Singleton function that builds one DropdownValue from a reader by delegating to
 * DropdownValue.invoke; AsCustomizableDropDownOptionDropdownValuesReader calls it for each list
 * item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableDropDownOptionDropdownValueReader : (ResponseReader) -> CustomizableOptionsFragment.DropdownValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.DropdownValue =
        CustomizableOptionsFragment.DropdownValue.invoke(reader)
}
