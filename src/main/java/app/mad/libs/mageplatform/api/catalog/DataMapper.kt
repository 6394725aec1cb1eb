/*
 * Maps CategoryQuery.Data from a response reader through the ResponseFieldMapper interface by
 * delegating to that type's companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<CategoryQuery.Data> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Data =
        CategoryQuery.Data.invoke(responseReader)
}
