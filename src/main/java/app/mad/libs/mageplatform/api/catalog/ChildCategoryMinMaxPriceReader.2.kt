/*
 * Turns a ResponseReader into a CategoryRootQuery.Category_min_max_price, not the ...1 variant, by
 * handing the reader to that constructor.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildCategoryMinMaxPriceReader : Function1<ResponseReader, CategoryRootQuery.Category_min_max_price> {
  override fun invoke(reader: ResponseReader): CategoryRootQuery.Category_min_max_price = CategoryRootQuery.Category_min_max_price(reader)
}
