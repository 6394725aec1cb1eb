/*
 * Reads one LocalCm list element as a nested object, with LocalCmReader turning that object's
 * reader into the value.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalCmListItemReader : Function1<ResponseReader.ListItemReader, CategoryQuery.LocalCm> {
    override fun invoke(reader: ResponseReader.ListItemReader): CategoryQuery.LocalCm =
        reader.readObject<CategoryQuery.LocalCm>(LocalCmReader)
}
