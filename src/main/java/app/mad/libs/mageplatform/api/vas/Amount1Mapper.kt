/*
 * Wraps Amount1's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build an Amount1 from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount1Mapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Amount1> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount1 =
        FetchVoucherCodeForElectricityQuery.Amount1.invoke(responseReader)
}
