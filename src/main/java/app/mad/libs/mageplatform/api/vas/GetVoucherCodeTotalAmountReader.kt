/*
 * A stateless function object that reads a Total_amount value by passing the ResponseReader to
 * Total_amount.invoke and returning its result.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery.Total_amount
import com.apollographql.apollo.api.internal.ResponseReader

internal object GetVoucherCodeTotalAmountReader : (ResponseReader) -> Total_amount {
  public override fun invoke(reader: ResponseReader): Total_amount = Total_amount.invoke(reader)
}
