/*
 * Reads one list element as a CategoryRootQuery.CategoryList: the item reader opens the nested
 * object, and DataCategoryListObjectReader builds it from that reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataCategoryListListItemReader : Function1<ResponseReader.ListItemReader, CategoryRootQuery.CategoryList> {
  override fun invoke(reader: ResponseReader.ListItemReader): CategoryRootQuery.CategoryList = reader.readObject<CategoryRootQuery.CategoryList>(DataCategoryListObjectReader)
}
