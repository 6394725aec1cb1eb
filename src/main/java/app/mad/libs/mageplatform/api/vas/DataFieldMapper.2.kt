/*
 * Builds the top-level FetchVoucherHistoryQuery.Data result for Apollo's ResponseFieldMapper by
 * handing the reader to Data.invoke unchanged.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Data> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Data = FetchVoucherHistoryQuery.Data.invoke(responseReader)
}
