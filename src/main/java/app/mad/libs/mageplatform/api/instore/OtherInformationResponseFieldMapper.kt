/*
 * Adapts OtherInformation.invoke to Apollo's ResponseFieldMapper: map forwards the reader
 * unchanged and returns the resulting object typed only as Any.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.OtherInformation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public object OtherInformationResponseFieldMapper : ResponseFieldMapper<Any> {
  override public fun map(responseReader: ResponseReader): Any = OtherInformation.invoke(responseReader)
}
