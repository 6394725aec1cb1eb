/*
 * Implements Apollo's ResponseFieldMapper for Total_amount by passing the reader straight to
 * Total_amount.invoke, with no logic of its own.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Total_amount
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TotalAmountFieldMapper: ResponseFieldMapper<Total_amount> {
    override fun map(responseReader: ResponseReader) = Total_amount.invoke(responseReader)
}
