/*
 * Wraps the Category_min_max_price1 constructor as a function object, so it can be passed to any
 * call that takes a reader-to-object function.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemCategoryMinMaxPrice1Reader : Function1<ResponseReader,
    CategoryListQuery.Category_min_max_price1> {
  override fun invoke(reader: ResponseReader): CategoryListQuery.Category_min_max_price1 =
      CategoryListQuery.Category_min_max_price1(reader)
}
