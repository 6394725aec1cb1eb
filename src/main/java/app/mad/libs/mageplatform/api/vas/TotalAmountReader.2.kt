/*
 * Wraps Total_amount.invoke as a stateless function that parses one Total_amount object from an
 * Apollo ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_amount
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalAmountReader : Function1<ResponseReader, Total_amount> {
  override fun invoke(reader: ResponseReader): Total_amount = Total_amount.invoke(reader)
}
