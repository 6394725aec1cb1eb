/*
 * Wraps the Amount1 constructor as a Function1 over ResponseReader, for places that take a
 * reader-to-Amount1 function.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Amount1
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokenAmountReader: Function1<ResponseReader, Amount1> {
    override fun invoke(reader: ResponseReader): Amount1 {
        return Amount1(reader)
    }
}
