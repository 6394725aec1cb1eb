/*
 * Exposes EmailDocketDetailViewModelFiltered.invoke as a Function1 over ResponseReader, so the
 * list item reader can pass this factory to readObject.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered
import com.apollographql.apollo.api.internal.ResponseReader

internal object EmailDocketDetailViewModelFilteredReader : Function1<ResponseReader, EmailDocketDetailViewModelFiltered> {
  override operator fun invoke(reader: ResponseReader): EmailDocketDetailViewModelFiltered = EmailDocketDetailViewModelFiltered.invoke(reader)
}
