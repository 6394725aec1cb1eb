/*
 * Builds a CategoryListQuery.Category_min_max_price1 from an Apollo ResponseReader by passing the
 * reader straight to that type's constructor, which reads the fields itself.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object CategoryMinMaxPrice1FieldMapper : ResponseFieldMapper<CategoryListQuery.Category_min_max_price1> {
  override fun map(responseReader: ResponseReader): CategoryListQuery.Category_min_max_price1 =
      CategoryListQuery.Category_min_max_price1(responseReader)
}
