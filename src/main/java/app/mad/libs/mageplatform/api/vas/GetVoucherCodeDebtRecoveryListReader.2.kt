/*
 * Reads one Debt_recovery list element: it calls readObject on the item reader with
 * GetVoucherCodeDebtRecoveryObjectReader, so every element is parsed as a nested object.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Debt_recovery
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object GetVoucherCodeDebtRecoveryListReader : (ListItemReader) -> Debt_recovery {
  public override fun invoke(reader: ListItemReader): Debt_recovery = reader.readObject<Debt_recovery>(GetVoucherCodeDebtRecoveryObjectReader)
}
