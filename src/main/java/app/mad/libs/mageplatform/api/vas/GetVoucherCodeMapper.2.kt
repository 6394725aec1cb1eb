/*
 * Satisfies Apollo's ResponseFieldMapper by handing the ResponseReader to
 * FetchVoucherCodeQuery.GetVoucherCode.invoke, so callers going through the interface see the
 * result only as Any.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.GetVoucherCode
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GetVoucherCodeMapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader) = GetVoucherCode.invoke(responseReader)
}
