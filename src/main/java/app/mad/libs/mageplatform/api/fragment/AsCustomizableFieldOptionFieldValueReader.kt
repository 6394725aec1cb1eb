/*
 * Wraps FieldValue.invoke as a shared singleton function, so callers that expect a
 * (ResponseReader) -> FieldValue lambda can pass this object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableFieldOptionFieldValueReader : (ResponseReader) -> CustomizableOptionsFragment.FieldValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.FieldValue =
        CustomizableOptionsFragment.FieldValue.invoke(reader)
}
