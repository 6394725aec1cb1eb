package app.mad.libs.mageplatform.repositories.mrpmoney.providers

import app.mad.libs.domain.entities.mrpmoney.VASProductDetail
import app.mad.libs.domain.entities.mrpmoney.VASProductDetail.Option
import app.mad.libs.domain.entities.mrpmoney.ValueAddedServicesInfo
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.vas.VasProductDetailQuery

/**
 * Every option starts unselected with quantity -1, and productInfo is attached unchanged from the
 * constructor.
 */
internal class FetchVasProductDetailMapper(
    private val productInfo: ValueAddedServicesInfo,
) : (VasProductDetailQuery.Data) -> VASProductDetail {
    /**
     * A missing product, name or sku throws UnexpectedNullException; uid is passed through
     * unchecked. Null variants are dropped, and the remaining options fall back to "" or 0.0 for
     * missing fields.
     */
    override fun invoke(dataResponse: VasProductDetailQuery.Data): VASProductDetail =
        dataResponse.product?.let { product ->
            VASProductDetail(
                name = product.name ?: throw PlatformException.UnexpectedNullException,
                uid = product.uid,
                sku = product.sku ?: throw PlatformException.UnexpectedNullException,
                options = product.fragments.configurableVariants?.variants?.filterNotNull()?.map { item ->
                    Option(
                        attributeUid = item.attributes?.firstOrNull()?.uid ?: "",
                        isSelected = false,
                        quantity = -1,
                        name = item.product?.name ?: "",
                        finalPrice = item.product?.prices?.fragments?.priceRange?.max?.finalPrice?.value ?: 0.00,
                        sku = item.product?.sku ?: ""
                    )
                } ?: listOf(),
                productInfo = productInfo
            )
        } ?: throw PlatformException.UnexpectedNullException
}
