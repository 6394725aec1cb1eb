/*
 * Satisfies Apollo's ResponseFieldMapper by handing the ResponseReader to
 * FetchVoucherCodeQuery.Amount1.invoke, so callers going through the interface see the result only
 * as Any.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Amount1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class Amount1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader) = Amount1.invoke(responseReader)
}
