/*
 * Maps a response reader to CategoryRootQuery.Category_min_max_price by constructing it from the
 * reader, so map never returns null despite its nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryMinMaxPriceMapper : ResponseFieldMapper<CategoryRootQuery.Category_min_max_price?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Category_min_max_price? = CategoryRootQuery.Category_min_max_price(responseReader)
}
