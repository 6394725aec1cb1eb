/*
 * Wraps GetVoucherCode's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a
 * mapper can build a GetVoucherCode from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GetVoucherCodeMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.GetVoucherCode> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.GetVoucherCode =
        FetchVoucherCodeForElectricityQuery.GetVoucherCode.invoke(responseReader)
}
