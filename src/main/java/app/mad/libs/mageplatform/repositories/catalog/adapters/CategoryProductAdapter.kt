/*
 * Maps one product entry from the platform response to a CategoryProduct, throwing
 * ResponseDecodingFailed when its uid or sku is missing. Colour codes come from the supplied
 * variants: only variants with a colour attribute are kept, one per distinct attribute, and each
 * yields its image URL or else its sku, then is normalised with the division code. The price is
 * built by the PriceRangeFragment adapter, and the badge and status label come from the same label
 * entry.
 */
package app.mad.libs.mageplatform.repositories.catalog.adapters

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.ProductListFragment
import app.mad.libs.mageplatform.api.fragment.Variants
import app.mad.libs.mageplatform.extension.productTypeFromTypeName

/**
 * The name comes from catName rather than from the fragment, thumbnails are always empty and
 * madeToOrder is always false.
 */
fun ProductListFragment.asDomainEntity(
    variants: Variants?,
    catName: String,
    divisionCode: String,
) = with(this) {
    CategoryProduct(
        id = uid ?: throw PlatformException.ResponseDecodingFailed,
        name = catName,
        thumbnails = emptyList(),
        price = priceForProduct(),
        brand = brand.orEmpty(),
        colours = variants?.variants?.filterNotNull()
            ?.filter { it.colourAttribute() != null }
            ?.distinctBy { it.colourAttribute() }
            ?.mapNotNull { variant ->
                variant.product?.scene_seven_image_url
                    ?: variant.product?.sku
            }
            // Codes without an underscore get the division code prefix and lose their last three characters
            ?.map {
                // For example, division code "12" and code "ABC001" give "12_ABC", while "12_ABC"
                // passes through unchanged.
                if (!it.contains("_")) {
                    "${divisionCode}_${it.substring(0, it.length - 3)}"
                } else {
                    it
                }
            }
            ?: emptyList(),
        statusLabel = mp_label_data?.firstOrNull { it?.label_image != null }?.label ?: "",
        badge = mp_label_data?.firstOrNull { it?.label_image != null }?.label_image ?: "",
        sku = sku ?: throw PlatformException.ResponseDecodingFailed,
        type = productTypeFromTypeName(__typename),
        scene7Url = scene_seven_image_url ?: "",
        badgeAlignment = CategoryProduct.BadgeDirection.TOP_RIGHT,
        statusLabelAlignment = CategoryProduct.BadgeDirection.BOTTOM_LEFT,
        showReviews = allow_rating_review ?: false,
        productId =  id.toString(),
        madeToOrder = false
    )
}

/**
 * Yields the first attribute whose code contains "_colour", or null when there are no attributes
 * or none match, which drops that variant from the colour list.
 */
private fun Variants.Variant.colourAttribute() = attributes?.let { attributeList ->
    attributeList.firstOrNull { attribute ->
        val code = attribute?.code
        // A null attribute or code counts as no match.
        code?.contains("_colour") ?: false
    }
}

/**
 * Any ResponseDecodingFailed thrown by the price adapter propagates out of the product mapping.
 */
private fun ProductListFragment.priceForProduct() = with(price_range.fragments.priceRangeFragment) {
    asDomainEntity()
}
