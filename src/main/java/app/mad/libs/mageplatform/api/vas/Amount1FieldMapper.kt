/*
 * Adapts Apollo's ResponseFieldMapper for the Amount1 type by passing the given reader straight to
 * FetchVoucherHistoryQuery.Amount1.invoke, adding no logic.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1FieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount1> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount1 = FetchVoucherHistoryQuery.Amount1.invoke(responseReader)
}
