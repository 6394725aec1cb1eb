/*
 * Apollo ResponseFieldMapper for the Order type: map delegates parsing of the order object to
 * FetchVoucherHistoryQuery.Order.invoke with the same reader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OrderFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Order> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Order = FetchVoucherHistoryQuery.Order.invoke(responseReader)
}
