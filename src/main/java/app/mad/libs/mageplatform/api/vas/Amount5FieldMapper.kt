/*
 * Wraps FetchVoucherHistoryQuery.Amount5.invoke as an Apollo ResponseFieldMapper, so map builds an
 * Amount5 directly from the supplied reader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount5FieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount5> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount5 = FetchVoucherHistoryQuery.Amount5.invoke(responseReader)
}
