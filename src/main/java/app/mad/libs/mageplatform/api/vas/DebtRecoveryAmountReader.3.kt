/*
 * Singleton function that yields FetchVoucherHistoryQuery.Amount4 by forwarding its ResponseReader
 * to Amount4.invoke, usable wherever a reader lambda fits.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryAmountReader : Function1<ResponseReader, FetchVoucherHistoryQuery.Amount4> {
  override fun invoke(reader: ResponseReader): FetchVoucherHistoryQuery.Amount4 =
      FetchVoucherHistoryQuery.Amount4.invoke(reader)
}
