/*
 * Maps the voucher-code query response to a VoucherDetail. Only the code and message come from the
 * response; every electricity field is filled with fixed empty or zero values.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.mrpmoney.VASElectricityToken
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForVasQuery

object FetchVoucherCodeForVasMapper : (FetchVoucherCodeForVasQuery.Data) -> VoucherDetail {
    override fun invoke(response: FetchVoucherCodeForVasQuery.Data): VoucherDetail = with(response) {
        val voucherCode = getVoucherCode
        // A null getVoucherCode or null field gives an empty string, not null, for voucherCode and
        // message.
        VoucherDetail(
            voucherCode = voucherCode?.voucher_code ?: "",
            message = voucherCode?.message ?: "",
            totalUnits = 0.0,
            meterNumber = "",
            meterUpdated = false,
            token = VASElectricityToken(
                amount = Money("" ,0.0F),
                token = "",
                units =  0.0,
            ),
            tokensReceived = listOf()
        )
    }
}
