/*
 * Exposes AsCustomizableDateOption parsing as an Apollo ResponseFieldMapper; map passes the
 * response reader unchanged to AsCustomizableDateOption.invoke and returns the option it builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCustomizableDateOptionFieldMapper : ResponseFieldMapper<CustomizableOptionsFragment.AsCustomizableDateOption> {
    override fun map(responseReader: ResponseReader): CustomizableOptionsFragment.AsCustomizableDateOption {
        return CustomizableOptionsFragment.AsCustomizableDateOption.invoke(responseReader)
    }
}
