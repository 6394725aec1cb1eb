/*
 * Wraps DateValue.invoke as a shared singleton function, so callers that expect a (ResponseReader)
 * -> DateValue lambda can pass this object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableDateOptionDateValueReader : (ResponseReader) -> CustomizableOptionsFragment.DateValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.DateValue =
        CustomizableOptionsFragment.DateValue.invoke(reader)
}
