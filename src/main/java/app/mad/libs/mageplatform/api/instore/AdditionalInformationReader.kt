/*
 * Wraps AdditionalInformation parsing as a function object, so it can be passed wherever a
 * (ResponseReader) -> AdditionalInformation lambda is expected.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.AdditionalInformation
import com.apollographql.apollo.api.internal.ResponseReader

internal object AdditionalInformationReader : (ResponseReader) -> AdditionalInformation {
  override fun invoke(reader: ResponseReader): AdditionalInformation = AdditionalInformation.invoke(reader)
}
