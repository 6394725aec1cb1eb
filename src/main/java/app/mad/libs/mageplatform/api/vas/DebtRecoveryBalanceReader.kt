/*
 * A stateless singleton function value that builds a Balance by passing the reader to Balance's
 * invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryBalanceReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Balance> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Balance =
      FetchVoucherCodeForElectricityQuery.Balance.invoke(reader)
}
