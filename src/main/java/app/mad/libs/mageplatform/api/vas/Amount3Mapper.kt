/*
 * Wraps Amount3's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a mapper
 * can build an Amount3 from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Amount3Mapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Amount3> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Amount3 =
        FetchVoucherCodeForElectricityQuery.Amount3.invoke(responseReader)
}
