/*
 * A stateless function object that reads a Balance value by delegating the ResponseReader to
 * Balance.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Balance
import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryBalanceReader : (ResponseReader) -> Balance {
  public override fun invoke(reader: ResponseReader): Balance = Balance.invoke(reader)
}
