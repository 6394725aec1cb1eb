/*
 * Builds a VASProductDetail from the product detail query, turning each configurable variant into
 * a selectable Option.
 */
package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.domain.entities.mrpmoney.VASProductDetail.Option
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.vas.VasProductDetailQuery

/**
 * Every option starts not required with sort order -1, and productInfo is attached unchanged from the
 * constructor.
 */
internal class FetchVasProductDetailMapper(
    private val productInfo: ValueAddedServicesInfo,
) : (VasProductDetailQuery.Data) -> VASProductDetail {
    /**
     * Throws UnexpectedNullException when the product, its name or its sku is missing, while uid
     * is passed through as given. Null variants are dropped, and a missing variant list gives no
     * options. Each option takes its uid from the variant's first attribute and its price from the
     * maximum final price of the price range, so a variant with no attributes and no prices gets
     * uid "" and price 0.0.
     */
    override fun invoke(dataResponse: VasProductDetailQuery.Data): VASProductDetail =
        dataResponse.product?.let { product ->
            VASProductDetail(
                name = product.name ?: throw PlatformException.UnexpectedNullException,
                uid = product.uid,
                sku = product.sku ?: throw PlatformException.UnexpectedNullException,
                options = product.fragments.configurableVariants?.variants?.filterNotNull()?.map { item ->
                    Option(
                        uid = item.attributes?.firstOrNull()?.uid ?: "",
                        required = false,
                        sort_order = -1,
                        title = item.product?.name ?: "",
                        price = item.product?.prices?.fragments?.priceRange?.max?.finalPrice?.value ?: 0.00,
                        sku = item.product?.sku ?: ""
                    )
                } ?: listOf(),
                info = productInfo
            )
        } ?: throw PlatformException.UnexpectedNullException
}
