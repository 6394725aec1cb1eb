/*
 * Function1 form of CategoryQuery.GlobalCm's companion invoke, used by GlobalCmListItemReader as
 * the readObject callback.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseReader

internal object GlobalCmReader : Function1<ResponseReader, CategoryQuery.GlobalCm> {
    override fun invoke(reader: ResponseReader): CategoryQuery.GlobalCm = CategoryQuery.GlobalCm.invoke(reader)
}
