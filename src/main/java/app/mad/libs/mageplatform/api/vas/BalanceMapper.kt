/*
 * Wraps Balance's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build a Balance from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BalanceMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Balance> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Balance =
        FetchVoucherCodeForElectricityQuery.Balance.invoke(responseReader)
}
