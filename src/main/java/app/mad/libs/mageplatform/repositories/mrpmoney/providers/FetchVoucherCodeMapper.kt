/*
 * Converts either voucher code query response into a VoucherDetail, with the same field mapping
 * for both. The invoke required by the function type takes the electricity query, and the operator
 * overload takes the order-number query. Every null along the way becomes an empty string, 0.0, 0
 * or false.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.cart.Money
import app.mad.libs.domain.entities.mrpmoney.VASElectricityToken
import app.mad.libs.domain.entities.mrpmoney.VoucherDetail
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeForElectricityQuery
import app.mad.libs.mageplatform.api.vas.FetchVoucherCodeQuery

internal object FetchVoucherCodeMapper : (FetchVoucherCodeForElectricityQuery.Data) -> VoucherDetail {
    /**
     * Each nullable path is read from getVoucherCode separately, so a null getVoucherCode yields a
     * detail with all defaults and an empty token list.
     */
    override fun invoke(response: FetchVoucherCodeForElectricityQuery.Data): VoucherDetail {
        // Money takes a Float, so each amount value is converted with toFloat, and the currency is
        // taken from the enum's rawValue.
        return VoucherDetail(
            voucherCode = response.getVoucherCode?.voucher_code ?: "",
            message = response.getVoucherCode?.message ?: "",
            totalUnits = response.getVoucherCode?.total_units ?: 0.0,
            meterNumber = response.getVoucherCode?.meter_number ?: "",
            meterUpdated = response.getVoucherCode?.meter_updated ?: false,
            token = VASElectricityToken(
                amount = Money(
                    currency = response.getVoucherCode?.token?.amount?.currency?.rawValue ?: "",
                    value = response.getVoucherCode?.token?.amount?.value?.toFloat() ?: 0.toFloat()
                ),
                token = response.getVoucherCode?.token?.token ?: "",
                units = response.getVoucherCode?.token?.units ?: 0.0
            ),
            tokensReceived = response.getVoucherCode?.tokens_received?.map {
                // A null entry in tokens_received still produces a token, with empty currency and
                // token, value 0 and units 0.0, so the list keeps the server's length.
                VASElectricityToken(
                    amount = Money(
                        currency = it?.amount?.currency?.rawValue ?: "",
                        value = it?.amount?.value?.toFloat() ?: 0.toFloat()
                    ),
                    token = it?.token ?: "",
                    units = it?.units ?: 0.0
                )
            } ?: listOf()
        )
    }

    /**
     * The same for the voucher code fetched by order number alone. Any field missing from the
     * response becomes an empty string, 0.0 or false.
     */
    operator fun invoke(response: FetchVoucherCodeQuery.Data): VoucherDetail = with(response) {
        // Reading getVoucherCode once gives each field below a shorter null-safe path than in the
        // first overload.
        val voucherCode = getVoucherCode

        VoucherDetail(
            voucherCode = voucherCode?.voucher_code ?: "",
            message = voucherCode?.message ?: "",
            totalUnits = voucherCode?.total_units ?: 0.0,
            meterNumber = voucherCode?.meter_number ?: "",
            meterUpdated = voucherCode?.meter_updated ?: false,
            token = VASElectricityToken(
                amount = Money(voucherCode?.token?.amount?.currency?.rawValue ?: "",voucherCode?.token?.amount?.value?.toFloat()
                    ?: 0.0F),
                token = voucherCode?.token?.token ?: "",
                units = voucherCode?.token?.units ?: 0.0,
            ),
            tokensReceived = voucherCode?.tokens_received?.map {
                // As above, null entries become default tokens rather than being removed.
                VASElectricityToken(
                    amount = Money(it?.amount?.currency?.rawValue ?: "",it?.amount?.value?.toFloat()
                        ?: 0.0F),
                    token = it?.token ?: "",
                    units = it?.units ?: 0.0,
                )
            } ?: emptyList()
        )
    }
}
