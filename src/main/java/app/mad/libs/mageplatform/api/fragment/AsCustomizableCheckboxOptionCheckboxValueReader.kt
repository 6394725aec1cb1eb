/*
 * Singleton function that builds one CheckboxValue from a reader by delegating to
 * CheckboxValue.invoke; AsCustomizableCheckboxOptionCheckboxValuesReader calls it for each list
 * item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableCheckboxOptionCheckboxValueReader : (ResponseReader) -> CustomizableOptionsFragment.CheckboxValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.CheckboxValue =
        CustomizableOptionsFragment.CheckboxValue.invoke(reader)
}
