/*
 * Function1 form of CategoryQuery.Option's companion invoke, used by OptionListItemReader as the
 * readObject callback.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionReader : Function1<ResponseReader, CategoryQuery.Option> {
    override fun invoke(reader: ResponseReader): CategoryQuery.Option = CategoryQuery.Option.invoke(reader)
}
