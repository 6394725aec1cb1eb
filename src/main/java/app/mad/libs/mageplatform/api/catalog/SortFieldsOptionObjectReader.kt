/*
 * Creates a CategoryQuery.Option2 from the reader. SortFieldsOptionListReader invokes it once for
 * each option element.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object SortFieldsOptionObjectReader : Function1<ResponseReader, CategoryQuery.Option2> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Option2 = CategoryQuery.Option2(reader)
}
