/*
 * Object-level reader used by OrderServiceChargeListItemReader; it builds Service_charge by
 * handing the reader to Service_charge.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderServiceChargeNestedReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Service_charge> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Service_charge =
      FetchVoucherHistoryQuery.Service_charge.invoke(reader)
}
