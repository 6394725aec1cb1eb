/*
 * Reads one CategoryList list element as a nested object, with CategoryListReader building the
 * value from the nested reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListListItemReader : Function1<ResponseReader.ListItemReader, CategoryQuery.CategoryList> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.CategoryList =
        reader.readObject<CategoryQuery.CategoryList>(CategoryListReader)
}
