/*
 * Converts order-list response fragments into domain OrderList entities, turning each list item
 * into an OrderListProduct that wraps a Category.CategoryProduct. The public list mapper runs the
 * private item mapper on every non-null item. The item mapper calls priceForProduct to get the
 * price. Missing required fields throw a PlatformException inside either mapper, and the list
 * mapper catches any exception and returns null, so one bad item drops the whole list, not just
 * that item.
 */
package app.mad.libs.mageplatform.repositories.b2b.adapters

import app.mad.libs.domain.entities.b2b.OrderList
import app.mad.libs.domain.entities.b2b.OrderListProduct
import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartProductFragment
import app.mad.libs.mageplatform.api.fragment.OrderListFragment
import app.mad.libs.mageplatform.extension.productTypeFromTypeName
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity

/**
 * ORDER LISTS ADAPTERS
 * */

fun OrderListFragment.asDomainEntity(): OrderList? {
    return try {
        // isSelected starts false for every mapped list; a null items block or a null inner list
        // gives an empty item list rather than a failure.
        OrderList(
            id = uid ?: throw PlatformException.UnexpectedNullException,
            name = name ?: throw PlatformException.UnexpectedNullException,
            updatedAt = updated_at ?: throw PlatformException.UnexpectedNullException,
            items = items?.items?.filterNotNull()?.map { it.asDomainEntity() } ?: listOf(),
            isSelected = false
        )
    } catch (e: Exception) {
        // The exception is discarded here, so callers only learn that the list could not be
        // mapped, not which field was missing.
        null
    }
}

private fun OrderListFragment.Item.asDomainEntity(): OrderListProduct {

    // A null anywhere along product, fragments and cartProductFragment throws
    // UnexpectedNullException, while a missing uid, name or sku below throws
    // ResponseDecodingFailed instead.
    val cartFragment = product?.fragments?.cartProductFragment ?: throw PlatformException.UnexpectedNullException
    // Fields the order-list data does not carry get fixed defaults: empty thumbnails and false
    // flags.
    val product = Category.CategoryProduct(
        id = cartFragment.uid ?: throw PlatformException.ResponseDecodingFailed, // uid
        name = cartFragment.name ?: throw PlatformException.ResponseDecodingFailed, // name
        thumbnails = listOf(),
        price = priceForProduct(cartFragment),
        brand = cartFragment.brand.orEmpty(),
        colours = listOf(cartFragment.color.orEmpty()),
        badge = cartFragment.badges?.firstOrNull()?.url.orEmpty(),
        statusLabel = cartFragment.labels?.firstOrNull()?.phrase.orEmpty(),
        badgeAlignment = Category.CategoryProduct.BadgeDirection.TOP_RIGHT,
        statusLabelAlignment = Category.CategoryProduct.BadgeDirection.BOTTOM_LEFT,
        sku = cartFragment.sku ?: throw PlatformException.ResponseDecodingFailed, // sku
        urlKey = null,
        itemId = uid ?: throw PlatformException.UnexpectedNullException,
        type = productTypeFromTypeName(cartFragment.__typename), // type
        madeToOrder = cartFragment.made_to_order ?: false,
        scene7Url = cartFragment.scene_seven_image_url.orEmpty()
    )
    // Shadows the fragment's quantity with its Int conversion, which is the type
    // OrderListProduct.qty takes.
    val quantity = quantity.toInt()
    // These non-null assertions repeat the chain already null-checked when building cartFragment
    // above, so they cannot fail at this point; a null result is treated below as a
    // non-configurable product.
    val configurableProduct = this.product!!.fragments!!.cartProductFragment!!.asConfigurableProduct

    val variants = configurableProduct?.variants
    // If this product is configurable we need to get the simple product sku
    // and find the product variant to extract the vm scene 7 image
    val simpleSku = this.asSimpleRequisitionListItem?.product?.sku
    // Picks the first variant whose sku equals the simple item's sku; with variants A and B and
    // simpleSku B, B's variant is chosen, and with no match the scene7Image below is null.
    val variantForOrderList =
        if (configurableProduct != null && variants != null) variants.firstOrNull { variant -> variant?.product?.sku == simpleSku } else null
    // The id is this list item's uid, not the catalog product's id.
    return OrderListProduct(
        id = product.itemId ?: throw PlatformException.UnexpectedNullException,
        product = product,
        isSelected = false,
        qty = quantity,
        outOfStock = false,
        scene7Image = variantForOrderList?.product?.scene_seven_image_url
    )
}

/**
 * Delegates to the catalog price-range adapter, turning the fragment's price range into a domain
 * Price.
 */
private fun priceForProduct(
    fragment: CartProductFragment
): Price {
    return fragment.price_range.fragments.priceRangeFragment.asDomainEntity()
}
