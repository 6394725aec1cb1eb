/*
 * Reads one element of the sort options list as an object. SortFieldsOptionObjectReader turns it
 * into a CategoryQuery.Option2.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object SortFieldsOptionListReader : Function1<ResponseReader.ListItemReader, CategoryQuery.Option2?> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.Option2 =
            reader.readObject(SortFieldsOptionObjectReader)
}
