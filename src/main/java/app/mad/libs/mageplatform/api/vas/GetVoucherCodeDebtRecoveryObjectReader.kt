/*
 * A stateless function object that reads a Debt_recovery object by delegating the ResponseReader
 * to Debt_recovery.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Debt_recovery
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeDebtRecoveryObjectReader : (ResponseReader) -> Debt_recovery {
  public override fun invoke(reader: ResponseReader): Debt_recovery = Debt_recovery.invoke(reader)
}
