/*
 * Exposes FetchVoucherHistoryQuery.Amount.invoke through Apollo's ResponseFieldMapper interface;
 * map passes the reader through and returns the parsed Amount.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountFieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount = FetchVoucherHistoryQuery.Amount.invoke(responseReader)
}
