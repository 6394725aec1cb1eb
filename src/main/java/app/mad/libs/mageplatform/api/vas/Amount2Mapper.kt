/*
 * Wraps Amount2's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build an Amount2 from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount2Mapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Amount2> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount2 =
        FetchVoucherCodeForElectricityQuery.Amount2.invoke(responseReader)
}
