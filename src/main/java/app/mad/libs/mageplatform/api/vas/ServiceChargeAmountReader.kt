/*
 * Wraps the Amount4 constructor as a Function1 over ResponseReader, so it can go wherever a
 * reader-to-Amount4 function is taken.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Amount4
import com.apollographql.apollo.api.internal.ResponseReader

internal object ServiceChargeAmountReader: Function1<ResponseReader, Amount4> {
    override fun invoke(reader: ResponseReader): Amount4 {
        return Amount4(reader)
    }
}
