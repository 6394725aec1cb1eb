/*
 * Adapts Apollo's ResponseFieldMapper interface to AdditionalInformation: map hands the response
 * reader straight to AdditionalInformation's invoke and returns its result unchanged.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.AdditionalInformation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AdditionalInformationMapper() : ResponseFieldMapper<AdditionalInformation> {
  override fun map(responseReader: ResponseReader): AdditionalInformation =
      AdditionalInformation.invoke(responseReader)
}
