/*
 * Reads one Option list element as a nested object, with OptionReader building the value from the
 * nested reader.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionListItemReader : Function1<ResponseReader.ListItemReader, CategoryQuery.Option> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Option =
        reader.readObject<CategoryQuery.Option>(OptionReader)
}
