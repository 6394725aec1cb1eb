/*
 * Reads one EmailDocketDetailViewModelFiltered from a list position: readObject opens the nested
 * object and hands its reader to EmailDocketDetailViewModelFilteredReader, which builds the value
 * through the type's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object EmailDocketDetailViewModelFilteredItemReader : Function1<ListItemReader, EmailDocketDetailViewModelFiltered> {
  override operator fun invoke(reader: ListItemReader): EmailDocketDetailViewModelFiltered =
      reader.readObject<EmailDocketDetailViewModelFiltered>(EmailDocketDetailViewModelFilteredReader)
}
