/*
 * Writes EmailDocketDetailViewModelFiltered values in list order, handing each element's
 * marshaller to the item writer; a null list writes nothing and a null element is passed to
 * writeObject as null.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object EmailDocketDetailViewModelFilteredWriter : Function2<List<EmailDocketDetailViewModelFiltered?>?, ListItemWriter, Unit> {
  override operator fun invoke(list: List<EmailDocketDetailViewModelFiltered?>?, listItemWriter: ListItemWriter) {
    list?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) } }
  }
}
