/*
 * Wraps Amount's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build an Amount from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AmountMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Amount> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount =
        FetchVoucherCodeForElectricityQuery.Amount.invoke(responseReader)
}
