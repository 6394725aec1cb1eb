/*
 * Satisfies Apollo's ResponseFieldMapper by handing the ResponseReader to
 * FetchVoucherCodeQuery.Amount.invoke, so callers going through the interface see the result only
 * as Any.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class AmountMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader) = Amount.invoke(responseReader)
}
