/*
 * Wraps Free_token's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a
 * mapper can build a Free_token from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FreeTokenMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Free_token> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Free_token =
        FetchVoucherCodeForElectricityQuery.Free_token.invoke(responseReader)
}
