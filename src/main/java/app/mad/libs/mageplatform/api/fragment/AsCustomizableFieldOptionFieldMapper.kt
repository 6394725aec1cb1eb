/*
 * Exposes AsCustomizableFieldOption parsing as an Apollo ResponseFieldMapper; map passes the
 * response reader unchanged to AsCustomizableFieldOption.invoke and returns the option it builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCustomizableFieldOptionFieldMapper : ResponseFieldMapper<CustomizableOptionsFragment.AsCustomizableFieldOption> {
    override fun map(responseReader: ResponseReader): CustomizableOptionsFragment.AsCustomizableFieldOption {
        return CustomizableOptionsFragment.AsCustomizableFieldOption.invoke(responseReader)
    }
}
