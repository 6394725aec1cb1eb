/*
 * A stateless singleton function value that builds an Amount3 by passing the reader to Amount3's
 * invoke.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryAmountReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Amount3> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount3 =
      FetchVoucherCodeForElectricityQuery.Amount3.invoke(reader)
}
