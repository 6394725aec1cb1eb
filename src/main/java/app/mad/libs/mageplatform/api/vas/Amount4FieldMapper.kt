/*
 * Supplies a ResponseFieldMapper for Amount4 whose map call delegates all parsing to
 * FetchVoucherHistoryQuery.Amount4.invoke with the same reader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount4FieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount4> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount4 = FetchVoucherHistoryQuery.Amount4.invoke(responseReader)
}
