/*
 * A stateless singleton function value that builds a single Debt_recovery from a reader positioned
 * on its fields.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeDebtRecoveryReader : Function1<ResponseReader,
    FetchVoucherCodeForElectricityQuery.Debt_recovery> {
  override fun invoke(reader: ResponseReader): FetchVoucherCodeForElectricityQuery.Debt_recovery =
      FetchVoucherCodeForElectricityQuery.Debt_recovery.invoke(reader)
}
