/*
 * Wraps FileValue.invoke as a shared singleton function, so callers that expect a (ResponseReader)
 * -> FileValue lambda can pass this object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableFileOptionFileValueReader : (ResponseReader) -> CustomizableOptionsFragment.FileValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.FileValue =
        CustomizableOptionsFragment.FileValue.invoke(reader)
}
