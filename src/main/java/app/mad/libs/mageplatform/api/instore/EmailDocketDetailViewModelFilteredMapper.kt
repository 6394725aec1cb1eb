/*
 * Adapts Apollo's ResponseFieldMapper to EmailDocketDetailViewModelFiltered: map gives the
 * response reader to that type's invoke and returns the parsed value without further changes.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.EmailDocketDetailViewModelFiltered
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EmailDocketDetailViewModelFilteredMapper() :
    ResponseFieldMapper<EmailDocketDetailViewModelFiltered> {
  override fun map(responseReader: ResponseReader): EmailDocketDetailViewModelFiltered =
      EmailDocketDetailViewModelFiltered.invoke(responseReader)
}
