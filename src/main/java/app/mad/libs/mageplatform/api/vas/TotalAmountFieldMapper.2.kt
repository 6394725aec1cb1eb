/*
 * Implements Apollo's ResponseFieldMapper for Total_amount by passing the reader directly to
 * Total_amount.invoke, which owns all of its field parsing.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery.Total_amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class `FetchVoucherHistoryQuery$Total_amount$Companion$Mapper$$inlined$invoke$1` :
    ResponseFieldMapper<Total_amount> {
  override fun map(responseReader: ResponseReader): Total_amount =
      Total_amount.invoke(responseReader)
}
