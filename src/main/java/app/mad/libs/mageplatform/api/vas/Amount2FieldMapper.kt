/*
 * Implements Apollo's ResponseFieldMapper for Amount2, handing the response reader unchanged to
 * FetchVoucherHistoryQuery.Amount2.invoke to build the value.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount2FieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount2> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount2 = FetchVoucherHistoryQuery.Amount2.invoke(responseReader)
}
