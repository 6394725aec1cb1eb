/*
 * Turns the cart items of a cart response into domain CartProduct entities, skipping null items.
 * Each item's product fragment becomes a CategoryProduct through toCategoryProduct. Configurable
 * items supply colour, size, variant SKU, image and checkbox option; other items fall back to the
 * product's own fields. A missing price block on any item aborts the whole list with
 * UnexpectedNullException.
 */
package app.mad.libs.mageplatform.repositories.cart.adapters

import app.mad.libs.domain.entities.cart.CartProduct
import app.mad.libs.domain.entities.cart.CartProduct.CartCheckbox
import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.CartFragment
import app.mad.libs.mageplatform.api.fragment.CartProductFragment
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.extension.productTypeFromTypeName
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity

fun List<CartFragment.Item?>.asDomainEntity(): List<CartProduct> {
    return filterNotNull().map {
        val product = it.product.fragments.cartProductFragment
        val backEndId = it.uid
        val productDomainEntity = product.asDomainEntity()
        val qty = it.quantity.toInt()
        // Gift card items are exempt from the stock check made below.
        val isGiftCard = it.__typename == "GiftCardCartItem"
        // Colour and size are found by a case-insensitive substring match on the option label, and
        // the first match wins; both are null for items that are not configurable.
        val color =
            it.asConfigurableCartItem?.configurable_options?.firstOrNull { it?.option_label?.lowercase()?.contains("colour") == true }
        val size =
            it.asConfigurableCartItem?.configurable_options?.firstOrNull { it?.option_label?.lowercase()?.contains("size") == true }
        val selectedOptions = "${color?.value_label}, ${size?.value_label}"
        // The SKU comes from the first configurable option's simple_sku, whatever that option's
        // label is; otherwise the parent SKU is used, and an empty string if both are null.
        val sku = it.asConfigurableCartItem?.configurable_options?.firstOrNull()?.simple_sku
            ?: product.sku
        val outOfStock = product.stock_status == ProductStockStatus.OUT_OF_STOCK
        // The price is computed for the item's quantity. If the prices block is null, the item is
        // not skipped; the exception ends the mapping of the whole list.
        val price = it.fragments.cartItemPricesFragment.prices?.asDomainEntity(qty)
            ?: throw PlatformException.UnexpectedNullException
        // Configurable items list every option value label in order; other items get exactly two
        // entries, colour then size, with empty strings where these are absent.
        val selectedOptionsList =
            it.asConfigurableCartItem?.configurable_options?.filterNotNull()?.map {
                it.value_label
            } ?: listOf((product.color ?: ""), (product.size ?: ""))

        // The selected customizable option wins; otherwise the product's first checkbox option, unchecked
        val customizableOption =
            it.asConfigurableCartItem?.customizable_options?.firstOrNull()?.let { option ->
                option.values.firstOrNull()?.let { value ->
                    CartCheckbox(
                        label = value.label,
                        price = value.price.value,
                        selected = true,
                        optionId = option.id.toString(),
                        optionTypeId = value.value.toIntOrNull() ?: 0
                    )
                }
            } ?: it.asConfigurableCartItem?.product?.fragments?.cartProductFragment?.asConfigurableProduct?.options?.map { it?.asCustomizableCheckboxOption }?.filterNotNull()?.firstOrNull()
                ?.let {
                    CartCheckbox(
                        label = it.value?.firstOrNull()?.title ?: it.title ?: "",
                        price = it.value?.firstOrNull()?.price ?: 0.0,
                        selected = false,
                        optionId = it.option_id.toString(),
                        optionTypeId = it.value?.firstOrNull()?.option_type_id ?: 0
                    )
                }

        // Missing stock info counts as zero salable units, so any non-gift item with quantity 1 or
        // more then needs a quantity update; for example, qty 3 against 2 salable gives true.
        val stockAvailable = it.cart_item_stock?.firstOrNull()?.salable_quantity?.toInt() ?: 0
        val isQtyUnavailable = qty > stockAvailable && !isGiftCard
        val cellularEnabled = false
        // A colour option's image takes precedence over the product image.
        val productImage = color?.scene_seven_image_url ?: product.scene_seven_image_url
        val cartProduct = CartProduct(
            id = backEndId,
            product = productDomainEntity,
            outOfStock = outOfStock,
            qty = qty,
            salableQty = stockAvailable,
            requiresQtyUpdateToCheckout = isQtyUnavailable,
            isSelected = cellularEnabled,
            selectedOptions = selectedOptionsList,
            variantSku = sku ?: "",
            cartPrice = price,
            variantDesc = selectedOptions,
            checkboxOption = customizableOption,
            scene7Sku = productImage,
            isGift = isGiftCard
        )
        cartProduct
    }
}

/**
 * Delegates to the catalog price range adapter.
 */
private fun CartProductFragment.priceForProduct(): Price = price_range.fragments.priceRangeFragment.asDomainEntity()
/**
 * Throws ResponseDecodingFailed when uid, name or sku is null. Thumbnails and colours are always
 * empty, and the badge positions are fixed.
 */
private fun CartProductFragment.toCategoryProduct(): CategoryProduct = CategoryProduct(
    id = uid ?: throw PlatformException.ResponseDecodingFailed,
    name = name ?: throw PlatformException.ResponseDecodingFailed,
    thumbnails = listOf(),
    price = priceForProduct(),
    brand = brand ?: "",
    statusLabel = labels?.firstOrNull()?.phrase ?: "",
    colours = listOf(),
    badge = badges?.firstOrNull()?.url ?: "",
    sku = sku ?: throw PlatformException.ResponseDecodingFailed,
    statusLabelAlignment = CategoryProduct.BadgeDirection.BOTTOM_LEFT,
    badgeAlignment = CategoryProduct.BadgeDirection.TOP_RIGHT,
    type = productTypeFromTypeName(this.__typename),
    madeToOrder = made_to_order ?: false,
    scene7Url = scene_seven_image_url ?: "",
    isCellular = categories?.contains(categories?.firstOrNull { it?.name == "Cellular" })
        ?: false,
)

/**
 * Public entry point used for each cart item's product above.
 */
fun CartProductFragment.asDomainEntity() = toCategoryProduct()
