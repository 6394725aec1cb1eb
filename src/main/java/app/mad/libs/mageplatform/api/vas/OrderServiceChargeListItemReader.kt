/*
 * Reads one list element as a nested object: readObject opens the element and
 * OrderServiceChargeNestedReader turns it into a Service_charge.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object OrderServiceChargeListItemReader : Function1<ResponseReader.ListItemReader, FetchVoucherHistoryQuery.Service_charge> {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchVoucherHistoryQuery.Service_charge = reader.readObject(OrderServiceChargeNestedReader)
}
