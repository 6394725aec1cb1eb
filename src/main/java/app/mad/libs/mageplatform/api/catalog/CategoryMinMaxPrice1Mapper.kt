/*
 * Maps a response reader to CategoryRootQuery.Category_min_max_price1 by constructing it from the
 * reader, so map never returns null despite its nullable type.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CategoryMinMaxPrice1Mapper : ResponseFieldMapper<CategoryRootQuery.Category_min_max_price1?> {
  override fun map(responseReader: ResponseReader): CategoryRootQuery.Category_min_max_price1? = CategoryRootQuery.Category_min_max_price1(responseReader)
}
