/*
 * Converts wishlist GraphQL fragments, for both an owned wishlist and a shared one, into domain
 * Wishlist entities for a given division. Each public converter checks the wishlist-level fields,
 * then passes the non-null items to a private list mapper that builds WishlistProduct values. That
 * mapper resolves configurable-option labels to attribute UIDs and picks the chosen variant by
 * child SKU. A null required field throws PlatformException.ResponseDecodingFailed, so one bad
 * item fails the whole conversion.
 */
package app.mad.libs.mageplatform.repositories.wishlist.adapters

import app.mad.libs.domain.entities.division.Division
import app.mad.libs.domain.entities.wishlist.Wishlist
import app.mad.libs.domain.entities.wishlist.WishlistProduct
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.SharedWishlistFragment
import app.mad.libs.mageplatform.api.fragment.WishlistFragment
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity

/**
 * Wishlist id and sharing code are required. A missing item list yields no products, and missing
 * page info yields page 0 of 0 rather than an error.
 */
@Suppress("DEPRECATION")
fun WishlistFragment.asDomainEntity(division: Division): Wishlist =
    Wishlist(
        id = id ?: throw PlatformException.ResponseDecodingFailed,
        division = division,
        items = items?.items?.filterNotNull()?.asDomain() ?: emptyList(),
        shareCode = sharing_code ?: throw PlatformException.ResponseDecodingFailed,
        pageNumber = items?.page_info?.current_page ?: 0,
        totalPages = items?.page_info?.total_pages ?: 0,
    )

/* Maps the selected option labels to the UIDs of the matching variant attributes. */
@Suppress("DEPRECATION")
private fun List<WishlistFragment.Item>.asDomain(): List<WishlistProduct> = map {
    val product = it.product
    val productInfo = product?.fragments?.productListFragment
    // Price comes from the catalog price-range adapter. A null result is allowed here and only
    // triggers a decoding failure when the product is built.
    val priceRange = product?.fragments?.productListFragment?.price_range?.fragments?.priceRangeFragment?.asDomainEntity()
    val productName = product?.fragments?.productListFragment?.name
    // Items that are not configurable have no child SKU, so an empty string is used as the simple
    // SKU.
    val childSku = it.asConfigurableWishlistItem?.child_sku ?: ""

    val selectedOptions = (it.asConfigurableWishlistItem?.configurable_options?.filterNotNull()?.map { option -> option.value_label }) ?: emptyList()
    // Attributes from every variant are pooled into one list, so the same label can appear several
    // times across variants.
    val allOptions = product?.asConfigurableProduct1?.variants?.map { variant -> variant?.attributes ?: emptyList() }?.flatten() ?: emptyList()
    // The variant whose product SKU equals the child SKU supplies the image URL passed as
    // scene7Sku. With no match, that field is null.
    val selectedVariant = product?.asConfigurableProduct1?.variants?.firstOrNull { variant -> variant?.product?.sku == childSku }

    // Each label takes the first pooled attribute with that label. For example, options
    // ["Red","XL"] with "Red" found as uid "u1" and "XL" absent give [u1, null], then ["u1",""]
    // below, keeping optionIds index-aligned with options.
    val selectedAttributes = selectedOptions.map { option -> allOptions.firstOrNull { attribute -> attribute?.label == option } }
    val attributeIds = selectedAttributes.map { attribute -> attribute?.uid ?: "" }

    // These checks run inside map, so a thrown exception stops mapping of the whole list, not just
    // this item.
    val itemId = it.id ?: throw PlatformException.ResponseDecodingFailed
    val sku = productInfo?.sku ?: throw PlatformException.ResponseDecodingFailed
    // A null stock status counts as in stock, and any status other than IN_STOCK marks the product
    // out of stock. variantDescription joins labels with bare commas, for example "Red,XL".
    WishlistProduct(
        id = itemId,
        sku = sku,
        wishlistProductId = productInfo.uid ?: throw PlatformException.ResponseDecodingFailed,
        qty = it.quantity.toInt(),
        simpleSku = childSku,
        variantDescription = selectedOptions.joinToString(","),
        options = selectedOptions,
        name = productName ?: throw PlatformException.ResponseDecodingFailed,
        price = priceRange ?: throw PlatformException.ResponseDecodingFailed,
        outOfStock = productInfo.stock_status?.let { status -> status != ProductStockStatus.IN_STOCK } ?: false,
        optionIds = attributeIds,
        scene7Sku = selectedVariant?.product?.scene_seven_image_url
    )
}

/**
 * Unlike the owned-wishlist converter, this one takes its name from the caller's title and passes
 * no page fields.
 */
@Suppress("DEPRECATION")
fun SharedWishlistFragment.asDomainEntity(division: Division, title: String): Wishlist {
    return Wishlist(
        id = this.id ?: throw PlatformException.ResponseDecodingFailed,
        division = division,
        items = this.items?.items?.filterNotNull()?.asDomain() ?: emptyList(),
        shareCode = this.sharing_code ?: throw PlatformException.ResponseDecodingFailed,
        name = title
    )
}

/* Maps the selected option labels to the UIDs of the matching variant attributes. */
@Suppress("DEPRECATION")
@JvmName("sharedAsDomain")
private fun List<SharedWishlistFragment.Item>.asDomain(): List<WishlistProduct> = map {
    // This follows the same steps as the owned-wishlist item mapper. The JvmName keeps these two
    // List extensions from clashing on the JVM, where both erase to a List parameter.
    val product = it.product
    val productInfo = product?.fragments?.productListFragment
    val priceRange = product?.fragments?.productListFragment?.price_range?.fragments?.priceRangeFragment?.asDomainEntity()
    val productName = product?.fragments?.productListFragment?.name
    val childSku = it.asConfigurableWishlistItem?.child_sku ?: ""

    val selectedOptions = (it.asConfigurableWishlistItem?.configurable_options?.filterNotNull()?.map { option -> option.value_label }) ?: emptyList()
    val allOptions = product?.asConfigurableProduct1?.variants?.map { variant -> variant?.attributes ?: emptyList() }?.flatten() ?: emptyList()
    val selectedVariant = product?.asConfigurableProduct1?.variants?.firstOrNull { variant -> variant?.product?.sku == childSku }

    val selectedAttributes = selectedOptions.map { option -> allOptions.firstOrNull { attribute -> attribute?.label == option } }
    val attributeIds = selectedAttributes.map { attribute -> attribute?.uid ?: "" }

    val itemId = it.id ?: throw PlatformException.ResponseDecodingFailed
    val sku = productInfo?.sku ?: throw PlatformException.ResponseDecodingFailed
    WishlistProduct(
        id = itemId,
        sku = sku,
        wishlistProductId = productInfo.uid ?: throw PlatformException.ResponseDecodingFailed,
        qty = it.quantity.toInt(),
        simpleSku = childSku,
        variantDescription = selectedOptions.joinToString(","),
        options = selectedOptions,
        name = productName ?: throw PlatformException.ResponseDecodingFailed,
        price = priceRange ?: throw PlatformException.ResponseDecodingFailed,
        outOfStock = productInfo.stock_status?.let { status -> status != ProductStockStatus.IN_STOCK } ?: false,
        optionIds = attributeIds,
        scene7Sku = selectedVariant?.product?.scene_seven_image_url
    )
}
