/*
 * Reads one element of a debt recovery list by having the item reader open it as an object and
 * parse its fields with GetVoucherCodeDebtRecoveryReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeDebtRecoveryListReader : Function1<
    ResponseReader.ListItemReader, FetchVoucherCodeForElectricityQuery.Debt_recovery> {
  /**
   * Called once per list element; the object reader supplies the nested reader for that element's
   * fields.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): FetchVoucherCodeForElectricityQuery.Debt_recovery =
      reader.readObject<FetchVoucherCodeForElectricityQuery.Debt_recovery> (GetVoucherCodeDebtRecoveryReader)
}
