/*
 * Maps a response reader to a Total_amount by passing the reader to the Total_amount constructor;
 * the object keeps no state, so one instance serves all calls.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object TotalAmountMapper : ResponseFieldMapper<FetchVoucherCodeQuery.Total_amount> {
  override fun map(responseReader: ResponseReader): FetchVoucherCodeQuery.Total_amount =
      FetchVoucherCodeQuery.Total_amount(responseReader)
}
