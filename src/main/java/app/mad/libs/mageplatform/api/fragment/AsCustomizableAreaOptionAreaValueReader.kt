/*
 * Wraps AreaValue.invoke as a shared singleton function, so callers that expect a (ResponseReader)
 * -> AreaValue lambda can pass this object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsCustomizableAreaOptionAreaValueReader : (ResponseReader) -> CustomizableOptionsFragment.AreaValue {
    override fun invoke(reader: ResponseReader): CustomizableOptionsFragment.AreaValue =
        CustomizableOptionsFragment.AreaValue.invoke(reader)
}
