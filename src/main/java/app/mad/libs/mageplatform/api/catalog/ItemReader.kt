/*
 * Wraps the Item constructor as a function object. ItemListReader uses it to build each item list
 * element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemReader : Function1<ResponseReader, CategoryListQuery.Item> {
  override fun invoke(reader: ResponseReader): CategoryListQuery.Item =
      CategoryListQuery.Item(reader)
}
