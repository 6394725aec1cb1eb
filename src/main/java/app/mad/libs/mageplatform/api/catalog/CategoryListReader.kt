/*
 * Wraps CategoryQuery.CategoryList's companion invoke as a Function1 so that
 * CategoryListListItemReader can pass it to readObject.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object CategoryListReader : Function1<ResponseReader, CategoryQuery.CategoryList> {
    override fun invoke(reader: ResponseReader): CategoryQuery.CategoryList = CategoryQuery.CategoryList.invoke(reader)
}
