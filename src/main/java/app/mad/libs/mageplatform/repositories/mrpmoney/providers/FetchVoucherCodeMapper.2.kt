package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.mrpmoney.VASElectricityToken
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery

/**
 * Builds a VoucherDetail that is never null. Any field missing from the response becomes an empty
 * string, 0.0 or false.
 */
object FetchVoucherCodeMapper : (FetchVoucherCodeQuery.Data) -> VoucherDetail {
    override fun invoke(response: FetchVoucherCodeQuery.Data): VoucherDetail = with(response) {
        val voucherCode = getVoucherCode

        VoucherDetail(
            voucherCodeApi = voucherCode?.voucher_code ?: "",
            voucherImageApi = voucherCode?.message ?: "",
            total_units = voucherCode?.total_units ?: 0.0,
            meter_number = voucherCode?.meter_number ?: "",
            meter_updated = voucherCode?.meter_updated ?: false,
            recent_token = VASElectricityToken(
                amount = Money(voucherCode?.token?.amount?.__typename ?: "",voucherCode?.token?.amount?.value?.toFloat()
                    ?: 0.0F),
                token = voucherCode?.token?.token ?: "",
                units = voucherCode?.token?.units ?: 0.0,
            ),
            tokens_received = voucherCode?.tokens_received?.map {
                // Null entries in tokens_received are kept as empty tokens, not dropped, so the
                // list length matches the response.
                VASElectricityToken(
                    amount = Money(it?.amount?.__typename ?: "",it?.amount?.value?.toFloat()
                        ?: 0.0F),
                    token = it?.token ?: "",
                    units = it?.units ?: 0.0,
                )
            } ?: emptyList()
        )
    }
}
