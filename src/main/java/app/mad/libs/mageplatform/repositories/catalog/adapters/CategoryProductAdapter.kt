package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.ProductListFragment
import app.mad.libs.mageplatform.api.fragment.Variants
import app.mad.libs.mageplatform.extension.productTypeFromTypeName

/**
 * Throws ResponseDecodingFailed when uid or sku is null. Variants are always empty; swatches keep
 * one entry per distinct colour attribute, using the scene seven image URL or else the SKU.
 */
fun ProductListFragment.asDomainEntity(
    variants: Variants?,
    catName: String,
    divisionCode: String,
) = with(this) {
    CategoryProduct(
        uid = uid ?: throw PlatformException.ResponseDecodingFailed,
        catName = catName,
        variants = emptyList(),
        price = priceForProduct(),
        brand = brand.orEmpty(),
        swatchImages = variants?.variants?.filterNotNull()
            ?.filter { it.colourAttribute() != null }
            ?.distinctBy { it.colourAttribute() }
            ?.mapNotNull { variant ->
                variant.product?.scene_seven_image_url
                    ?: variant.product?.sku
            }
            // Codes without an underscore get the division code prefix and lose their last three characters
            ?.map {
                if (!it.contains("_")) {
                    "${divisionCode}_${it.substring(0, it.length - 3)}"
                } else {
                    it
                }
            }
            ?: emptyList(),
        badgeText = mp_label_data?.firstOrNull { it?.label_image != null }?.label ?: "",
        badgeBgDrawable = mp_label_data?.firstOrNull { it?.label_image != null }?.label_image ?: "",
        sku = sku ?: throw PlatformException.ResponseDecodingFailed,
        productType = productTypeFromTypeName(__typename),
        remoteImage = scene_seven_image_url ?: "",
        badgeDirection = CategoryProduct.BadgeDirection.TOP_RIGHT,
        badgeOrientation = CategoryProduct.BadgeDirection.BOTTOM_LEFT,
        allowRatingReview = allow_rating_review ?: false,
        id =  id.toString()
    )
}

/**
 * Returns the first attribute whose code contains "_colour", or null when there are no attributes
 * or none match. Swatches are deduplicated on this attribute's equality.
 */
private fun Variants.Variant.colourAttribute() = attributes?.let { attributeList ->
    attributeList.firstOrNull { attribute ->
        val code = attribute?.code
        // An attribute with a null code never counts as a colour.
        code?.contains("_colour") ?: false
    }
}

private fun ProductListFragment.priceForProduct() = with(price_range.fragments.priceRangeFragment) {
    asDomainEntity()
}
