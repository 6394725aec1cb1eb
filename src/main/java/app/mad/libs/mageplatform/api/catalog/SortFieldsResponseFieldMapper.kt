/*
 * Implements Apollo's ResponseFieldMapper for CategoryQuery.Sort_fields. It builds the value
 * straight from the response reader, the same way ProductsSortFieldsReader does.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SortFieldsResponseFieldMapper : ResponseFieldMapper<CategoryQuery.Sort_fields?> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Sort_fields =
            CategoryQuery.Sort_fields(responseReader)
}
