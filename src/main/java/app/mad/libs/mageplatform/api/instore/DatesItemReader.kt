/*
 * Reads one Date from a list position: readObject opens the nested object and DateReader builds it
 * through Date.invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.Date
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object DatesItemReader : Function1<ListItemReader, Date> {
  override operator fun invoke(reader: ListItemReader): Date = reader.readObject<Date>(DateReader)
}
