/*
 * Exposes AreaValue parsing as an Apollo ResponseFieldMapper: map does no reading of its own and
 * returns whatever AreaValue.invoke builds from the reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AreaValueFieldMapper : ResponseFieldMapper<CustomizableOptionsFragment.AreaValue> {
    override fun map(responseReader: ResponseReader): CustomizableOptionsFragment.AreaValue {
        return CustomizableOptionsFragment.AreaValue.invoke(responseReader)
    }
}
