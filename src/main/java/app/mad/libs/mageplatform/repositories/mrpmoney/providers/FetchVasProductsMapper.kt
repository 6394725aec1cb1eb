/*
 * Maps the VAS product list query to ValueAddedServicesInfo entries, keeping only products whose
 * voucher type is known.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.mageplatform.api.type.VoucherTypeEnum
import app.mad.libs.mageplatform.api.vas.FetchVasProductQuery

internal object FetchVasProductsMapper : (FetchVasProductQuery.Data) -> List<ValueAddedServicesInfo>? {

    /**
     * Returns null when vasProducts or its items are null. Null items are skipped, and any product
     * mapped to UNKNOWN is removed, so items of SHOWMAX, null and UNKNOWN yield a single entry.
     */
    override fun invoke(dataResponse: FetchVasProductQuery.Data): List<ValueAddedServicesInfo>? =
        dataResponse.vasProducts?.items?.filterNotNull()?.map { item ->
            ValueAddedServicesInfo(
                name = item.name,
                sku = item.sku,
                uid = item.uid,
                voucherType = when (item.voucher_type) {
                    VoucherTypeEnum.SHOWMAX -> ValueAddedServicesInfo.VoucherType.SHOWMAX
                    VoucherTypeEnum.NETCARE -> ValueAddedServicesInfo.VoucherType.NETCARE
                    VoucherTypeEnum.ELECTRICITY -> ValueAddedServicesInfo.VoucherType.ELECTRICITY
                    // The final filter drops both UNKNOWN and any value not listed here.
                    VoucherTypeEnum.UNKNOWN -> ValueAddedServicesInfo.VoucherType.UNKNOWN
                    else -> ValueAddedServicesInfo.VoucherType.UNKNOWN
                },
                defaultPrice = item.default_price,
                image = item.image
            )
        }?.filter { it.voucherType != ValueAddedServicesInfo.VoucherType.UNKNOWN }
}
