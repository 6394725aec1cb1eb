/*
 * Lets Apollo map an Amount3 field: map simply forwards its ResponseReader to
 * FetchVoucherHistoryQuery.Amount3.invoke and returns the result.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount3FieldMapper : ResponseFieldMapper<FetchVoucherHistoryQuery.Amount3> {
  override fun map(responseReader: ResponseReader): FetchVoucherHistoryQuery.Amount3 = FetchVoucherHistoryQuery.Amount3.invoke(responseReader)
}
