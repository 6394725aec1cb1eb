/*
 * Implements Apollo's ResponseFieldMapper for CategoryQuery.Data by handing the whole response
 * reader to the Data constructor, which reads the fields.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryQueryResponseFieldMapper : ResponseFieldMapper<CategoryQuery.Data?> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Data = CategoryQuery.Data(responseReader)
}
