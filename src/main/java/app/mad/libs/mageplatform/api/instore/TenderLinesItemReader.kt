/*
 * Reads one element of a tender-line list as a nested object, leaving the parsing of its fields to
 * TenderLineReader.
 */
package app.mad.libs.mageplatform.api.instore

import com.apollographql.apollo.api.internal.ResponseReader

internal object TenderLinesItemReader : Function1<ResponseReader.ListItemReader, GetInStoreReceiptsQuery.TenderLine> {
  override fun invoke(reader: ResponseReader.ListItemReader): GetInStoreReceiptsQuery.TenderLine =
      reader.readObject(TenderLineReader)
}
