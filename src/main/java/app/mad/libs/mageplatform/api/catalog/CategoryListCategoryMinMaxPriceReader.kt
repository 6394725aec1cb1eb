/*
 * Turns a ResponseReader into a CategoryRootQuery.Category_min_max_price1 by handing the reader
 * straight to that type's constructor.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListCategoryMinMaxPriceReader : Function1<ResponseReader, CategoryRootQuery.Category_min_max_price1> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.Category_min_max_price1 = CategoryRootQuery.Category_min_max_price1(reader)
}
