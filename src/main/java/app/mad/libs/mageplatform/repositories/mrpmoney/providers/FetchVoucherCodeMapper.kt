package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.mrpmoney.VASElectricityToken
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery

internal object FetchVoucherCodeMapper : (FetchVoucherCodeForElectricityQuery.Data) -> VoucherDetail {
    /**
     * Never throws. A missing field falls back to "", 0.0, false or an empty list, so a null
     * getVoucherCode still yields a fully defaulted VoucherDetail.
     */
    override fun invoke(response: FetchVoucherCodeForElectricityQuery.Data): VoucherDetail {
        return VoucherDetail(
            voucher_code = response.getVoucherCode?.voucher_code ?: "",
            message = response.getVoucherCode?.message ?: "",
            total_units = response.getVoucherCode?.total_units ?: 0.0,
            meter_number = response.getVoucherCode?.meter_number ?: "",
            meter_updated = response.getVoucherCode?.meter_updated ?: false,
            token = VASElectricityToken(
                money = Money(
                    currencyCode = response.getVoucherCode?.token?.amount?.__typename ?: "",
                    value = response.getVoucherCode?.token?.amount?.value?.toFloat() ?: 0.toFloat()
                ),
                token = response.getVoucherCode?.token?.token ?: "",
                units = response.getVoucherCode?.token?.units ?: 0.0
            ),
            tokens_received = response.getVoucherCode?.tokens_received?.map {
                // Null entries in tokens_received are kept as default tokens rather than dropped,
                // so the list size matches the response.
                VASElectricityToken(
                    money = Money(
                        currencyCode = it?.amount?.__typename ?: "",
                        value = it?.amount?.value?.toFloat() ?: 0.toFloat()
                    ),
                    token = it?.token ?: "",
                    units = it?.units ?: 0.0
                )
            } ?: listOf()
        )
    }
}
