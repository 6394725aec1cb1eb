/*
 * Exposes Line's invoke as a function value that builds one sale Line from a reader.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleLinesLineReader: (ResponseReader) -> GetInStoreReceiptsQuery.Line { override fun invoke(reader: ResponseReader): GetInStoreReceiptsQuery.Line = GetInStoreReceiptsQuery.Line.invoke(reader) }
