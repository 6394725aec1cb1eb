/*
 * Function1 form of CategoryQuery.LocalCm's companion invoke, used by LocalCmListItemReader as the
 * readObject callback.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalCmReader : Function1<ResponseReader, CategoryQuery.LocalCm> {
    override fun invoke(reader: ResponseReader): CategoryQuery.LocalCm = CategoryQuery.LocalCm.invoke(reader)
}
