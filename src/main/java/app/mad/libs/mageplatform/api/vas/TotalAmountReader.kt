/*
 * Wraps the Total_amount constructor as a Function1 over ResponseReader, for places that take a
 * reader-to-Total_amount function.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Total_amount
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalAmountReader: Function1<ResponseReader, Total_amount> {
    override fun invoke(reader: ResponseReader): Total_amount {
        return Total_amount(reader)
    }
}
