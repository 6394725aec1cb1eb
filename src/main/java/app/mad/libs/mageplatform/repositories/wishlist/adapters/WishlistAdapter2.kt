/*
 * Converts a WishlistFragment2 response into domain Wishlist and WishlistProduct entities.
 * asDomainEntity drops null items, maps the rest through the private asDomain extension, and adds
 * the caller's division and the paging data. A missing required field throws
 * PlatformException.ResponseDecodingFailed, which aborts the whole conversion rather than skipping
 * one item.
 */
package app.mad.libs.mageplatform.repositories.wishlist.adapters

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.WishlistFragment2
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity

fun WishlistFragment2.asDomainEntity(division: Division): Wishlist {
    val domainProducts = this.items?.items
            ?.filterNotNull()
            ?.asDomain()
            ?: emptyList()

    return Wishlist(
        id = id ?: throw PlatformException.ResponseDecodingFailed,
        shareCode = sharing_code ?: throw PlatformException.ResponseDecodingFailed,
        items = domainProducts,
        division = division,
        pageNumber = this.items?.page_info?.current_page ?: 0,
        totalPages = this.items?.page_info?.total_pages ?: 0
    )
}

private fun List<WishlistFragment2.Item>.asDomain(): List<WishlistProduct> = map { item ->
    val product = item.product
    val attributes = product?.fragments?.productListFragment
    val price = product?.fragments?.productListFragment?.price_range?.fragments?.priceRangeFragment?.asDomainEntity()
    val name = product?.fragments?.productListFragment?.name
    // Items that are not configurable have no child sku, so simpleSku becomes an empty string.
    val childSku = item.asConfigurableWishlistItem?.child_sku ?: ""


    val selectedAttributes = item.asConfigurableWishlistItem?.configurable_options?.filterNotNull()
        ?.map { it.value_label } ?: listOf()

    // Attributes of all variants are flattened into one list so that option labels can be matched
    // across every variant.
    val allAttributes = product?.asConfigurableProduct1?.variants?.map {
        it?.attributes ?: listOf()
    }?.flatten() ?: listOf()

    // The variant whose sku equals childSku supplies the image URL; scene7Sku stays null when no
    // variant matches.
    val imagePath = product?.asConfigurableProduct1?.variants?.firstOrNull {
        it?.product?.sku == childSku
    }

    // Resolve each selected option label to the uid of the matching variant attribute
    val alphaToIds = selectedAttributes.map { text ->
        allAttributes.firstOrNull { it?.label == text }
    }.map {
        // A label with no matching attribute gives an empty uid, so optionIds keeps the same size
        // and order as options, e.g. labels [Red, XL] where only Red matches give [redUid, ""].
        it?.uid ?:""
    }

    WishlistProduct(
        id = item.id ?: throw PlatformException.ResponseDecodingFailed,
        sku = attributes?.sku ?: throw PlatformException.ResponseDecodingFailed,
        wishlistProductId = attributes?.uid ?: throw PlatformException.ResponseDecodingFailed,
        qty = item.quantity.toInt(),
        simpleSku = childSku,
        variantDescription = selectedAttributes.joinToString(","),
        options = selectedAttributes,
        name = name ?: throw PlatformException.ResponseDecodingFailed,
        price = price ?: throw PlatformException.ResponseDecodingFailed,
        outOfStock = attributes?.stock_status != null && attributes.stock_status != ProductStockStatus.IN_STOCK,
        optionIds = alphaToIds,
        scene7Sku = imagePath?.product?.scene_seven_image_url
    )
}
