/*
 * Singleton function object that turns a ResponseReader into
 * FetchVoucherHistoryQuery.VasProductOrders by forwarding it to VasProductOrders.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataVasProductOrdersReader : Function1<ResponseReader, FetchVoucherHistoryQuery.VasProductOrders> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.VasProductOrders = FetchVoucherHistoryQuery.VasProductOrders.invoke(reader)
}
