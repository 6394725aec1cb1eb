/*
 * Satisfies Apollo's ResponseFieldMapper by handing the ResponseReader to
 * FetchVoucherCodeQuery.Debt_recovery.invoke, so callers going through the interface see the
 * result only as Any.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Debt_recovery
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class DebtRecoveryMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader) = Debt_recovery.invoke(responseReader)
}
