/*
 * Wraps Data's invoke in Apollo's ResponseFieldMapper interface, so the query's root Data object
 * can be built from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Data> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Data =
        FetchVoucherCodeForElectricityQuery.Data.invoke(responseReader)
}
