/*
 * A function object form of ReturnsPolicy parsing that forwards the response reader to
 * ReturnsPolicy's invoke.
 */
package app.mad.libs.mageplatform.api.instore

import app.mad.libs.mageplatform.api.instore.GetInStoreReceiptsQuery.ReturnsPolicy
import com.apollographql.apollo.api.internal.ResponseReader

internal object ReturnsPolicyReader : (ResponseReader) -> ReturnsPolicy {
  override fun invoke(reader: ResponseReader): ReturnsPolicy = ReturnsPolicy.invoke(reader)
}
