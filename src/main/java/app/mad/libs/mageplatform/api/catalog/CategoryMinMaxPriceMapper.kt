/*
 * Implements ResponseFieldMapper for CategoryQuery.Category_min_max_price, forwarding the response
 * reader unchanged to that type's companion invoke.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryMinMaxPriceMapper : ResponseFieldMapper<CategoryQuery.Category_min_max_price> {
    override fun map(responseReader: ResponseReader): CategoryQuery.Category_min_max_price =
        CategoryQuery.Category_min_max_price.invoke(responseReader)
}
