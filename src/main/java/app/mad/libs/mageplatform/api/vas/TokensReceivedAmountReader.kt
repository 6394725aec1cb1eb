/*
 * Wraps the Amount constructor as a Function1 over ResponseReader, for places that take a
 * reader-to-Amount function.
 */
package app.mad.libs.mageplatform.api.vas

import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery.Amount
import com.apollographql.apollo.api.internal.ResponseReader

internal object TokensReceivedAmountReader: Function1<ResponseReader, Amount> {
    override fun invoke(reader: ResponseReader): Amount {
        return Amount(reader)
    }
}
