/*
 * A stateless function object that reads an Amount3 value by delegating the ResponseReader to
 * Amount3.invoke.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Amount3
import com.apollographql.apollo.api.internal.ResponseReader

internal object DebtRecoveryAmountReader : (ResponseReader) -> Amount3 {
  public override fun invoke(reader: ResponseReader): Amount3 = Amount3.invoke(reader)
}
