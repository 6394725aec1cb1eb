/*
 * Exposes AsCustomizableCheckboxOption parsing as an Apollo ResponseFieldMapper; map passes the
 * response reader unchanged to AsCustomizableCheckboxOption.invoke and returns the option it
 * builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCustomizableCheckboxOptionFieldMapper : ResponseFieldMapper<CustomizableOptionsFragment.AsCustomizableCheckboxOption> {
    override fun map(responseReader: ResponseReader): CustomizableOptionsFragment.AsCustomizableCheckboxOption {
        return CustomizableOptionsFragment.AsCustomizableCheckboxOption.invoke(responseReader)
    }
}
