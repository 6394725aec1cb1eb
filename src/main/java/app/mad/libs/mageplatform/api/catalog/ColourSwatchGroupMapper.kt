/*
 * Implements ResponseFieldMapper for CategoryQuery.Colour_swatch_group, forwarding the response
 * reader unchanged to that type's companion invoke without reading any field itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ColourSwatchGroupMapper : ResponseFieldMapper<CategoryQuery.Colour_swatch_group> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Colour_swatch_group =
        CategoryQuery.Colour_swatch_group.invoke(responseReader)
}
