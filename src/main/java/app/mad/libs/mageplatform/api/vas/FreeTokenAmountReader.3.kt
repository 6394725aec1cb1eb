/*
 * Singleton function turning a ResponseReader into FetchVoucherHistoryQuery.Amount3 by delegating
 * entirely to Amount3.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object FreeTokenAmountReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Amount3> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Amount3 = FetchVoucherHistoryQuery.Amount3.invoke(reader)
}
