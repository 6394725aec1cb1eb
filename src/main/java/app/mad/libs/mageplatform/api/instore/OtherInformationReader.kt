/*
 * A function object form of OtherInformation parsing that forwards the response reader to
 * OtherInformation's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.OtherInformation
import com.apollographql.apollo.api.internal.ResponseReader

internal object OtherInformationReader : (ResponseReader) -> OtherInformation {
  override fun invoke(reader: ResponseReader): OtherInformation = OtherInformation.invoke(reader)
}
