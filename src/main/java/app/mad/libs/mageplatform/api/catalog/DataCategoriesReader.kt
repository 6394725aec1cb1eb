/*
 * Wraps the Categories constructor as a reader-to-object function object, for calls that take a
 * function rather than a mapper.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataCategoriesReader : Function1<ResponseReader, CategoryListQuery.Categories> {
  override fun invoke(reader: ResponseReader): CategoryListQuery.Categories =
      CategoryListQuery.Categories(reader)
}
