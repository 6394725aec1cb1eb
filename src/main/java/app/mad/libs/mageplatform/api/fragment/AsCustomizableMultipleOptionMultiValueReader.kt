/*
 * Singleton function that builds one MultiValue from a reader by delegating to MultiValue.invoke;
 * AsCustomizableMultipleOptionMultiValuesReader calls it for each list item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableMultipleOptionMultiValueReader : (ResponseReader) -> CustomizableOptionsFragment.MultiValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.MultiValue =
        CustomizableOptionsFragment.MultiValue.invoke(reader)
}
