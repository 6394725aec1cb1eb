/*
 * Reads each sale-lines list entry as a nested object, building it through SaleLinesLineReader,
 * and the result may be null.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

object SaleLinesListItemReader: (ResponseReader.ListItemReader) -> GetInStoreReceiptsQuery.Line? { override fun invoke(reader: ResponseReader.ListItemReader): GetInStoreReceiptsQuery.Line? = reader.readObject<GetInStoreReceiptsQuery.Line>(SaleLinesLineReader) }
