/*
 * Wraps Debt_recovery's invoke in Apollo's ResponseFieldMapper interface, so a caller holding a
 * mapper can build one Debt_recovery from a ResponseReader.
 */
package app.mad.libs.mageplatform.api.vas

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DebtRecoveryMapper : ResponseFieldMapper<FetchVoucherCodeForElectricityQuery.Debt_recovery> {
    override fun map(responseReader: ResponseReader): FetchVoucherCodeForElectricityQuery.Debt_recovery =
        FetchVoucherCodeForElectricityQuery.Debt_recovery.invoke(responseReader)
}
