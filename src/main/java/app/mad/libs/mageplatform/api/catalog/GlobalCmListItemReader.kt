/*
 * Reads one GlobalCm list element as a nested object, with GlobalCmReader turning that object's
 * reader into the value.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalCmListItemReader : Function1<ResponseReader.ListItemReader, CategoryQuery.GlobalCm> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.GlobalCm =
        reader.readObject<CategoryQuery.GlobalCm>(GlobalCmReader)
}
