/*
 * Wraps Amount4's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build an Amount4 from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount4Mapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Amount4> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount4 =
        FetchVoucherCodeForElectricityQuery.Amount4.invoke(responseReader)
}
