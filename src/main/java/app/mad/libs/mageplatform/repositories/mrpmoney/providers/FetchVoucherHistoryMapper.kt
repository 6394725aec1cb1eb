/*
 * Turns the voucher-history query response into one VoucherHistory per non-null order. Missing
 * scalars fall back to empty strings or 0.0. The server voucher type is mapped to the domain
 * VoucherType. Each received token becomes a VoucherHistoryToken that also carries its order's
 * charges and debt.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.entities.mrpmoney.vas.DebtRecovery
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistory
import app.mad.libs.domain.entities.mrpmoney.vas.VoucherHistoryToken
import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
import app.mad.libs.mageplatform.api.vas.FetchVoucherHistoryQuery

/**
 * Returns null when vasProductOrders or its orders list is null; an empty list comes back only
 * when the orders list is empty or holds only nulls.
 */
object FetchVoucherHistoryMapper : (FetchVoucherHistoryQuery.Data) -> List<VoucherHistory>? {
    override fun invoke(dataResponse: FetchVoucherHistoryQuery.Data): List<VoucherHistory>? = with(dataResponse) {
        val vasProductOrders = vasProductOrders?.orders
        // serviceCharges and debt are built from the order, not the token, so every token of one
        // order repeats them. For example, charges of 5.0 and a null amount sum to 5.0, and both
        // of two tokens get 5.0. tokens_received is not filtered for nulls, so a null token still
        // becomes an all-default VoucherHistoryToken.
        vasProductOrders?.filterNotNull()?.map { item ->
            VoucherHistory(
                item.order_number ?: "",
                item.name ?: "",
                item.voucher_code ?: "",
                item.utility?.utility_name ?: "",
                item.utility?.vat_number ?: "",
                voucherType = when (item.type) {
                    // Only SHOWMAX, NETCARE and ELECTRICITY have matching domain types; a null
                    // type or any other enum value becomes UNKNOWN.
                    VoucherTypeEnum.SHOWMAX -> ValueAddedServicesInfo.VoucherType.SHOWMAX
                    VoucherTypeEnum.NETCARE -> ValueAddedServicesInfo.VoucherType.NETCARE
                    VoucherTypeEnum.ELECTRICITY -> ValueAddedServicesInfo.VoucherType.ELECTRICITY
                    else -> ValueAddedServicesInfo.VoucherType.UNKNOWN
                },
                item.voucher_status ?: "",
                item.order_date ?: "",
                item.voucher_image ?: "",
                item.amount?.value ?: 0.0,
                item.customer ?: "",
                item.order_status ?: "",
                meterNumber = item.meter_number ?: "",

                tokensReceived = item.tokens_received?.map { tokens ->
                    VoucherHistoryToken(
                        tokens?.amount?.value ?: 0.0,
                        tokens?.token ?: "",
                        tokens?.units ?: 0.0,
                        receiptNumber = tokens?.receipt_no ?: "",
                        totalExcludingVat = tokens?.total_excluding_vat?.value ?: 0.0,
                        totalIncludingVat = tokens?.total_including_vat?.value ?: 0.0,
                        serviceCharges = item.service_charges?.fold(0.0) { sum, next ->
                            sum + (next?.amount?.value ?: 0.0)
                        } ?: 0.0,
                        debt = item.debt_recovery?.map { debt ->
                            DebtRecovery(
                                debt?.amount?.value ?: 0.0,
                                debt?.balance?.value ?: 0.0,
                                debt?.description ?: "",
                            )
                        } ?: emptyList(),
                        vat = tokens?.vat?.value ?: 0.0,
                    )
                } ?: emptyList(),
            )
        }
    }
}
