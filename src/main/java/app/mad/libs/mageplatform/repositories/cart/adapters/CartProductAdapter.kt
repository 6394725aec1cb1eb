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

/**
 * Null items are dropped. One item without prices throws, which fails the whole list and not just
 * that item.
 */
fun List<CartFragment.Item?>.asDomainEntity(): List<CartProduct> {
    return filterNotNull().map {
        val product = it.product.fragments.cartProductFragment
        val backEndId = it.uid
        val productDomainEntity = product.asDomainEntity()
        val qty = it.quantity.toInt()
        // Gift cards are recognised only by this type name, and they skip the stock check below.
        val isGiftCard = it.__typename == "GiftCardCartItem"
        // Colour and size are each the first option whose label contains the word, ignoring case.
        // The match uses the spelling "colour".
        val color =
            it.asConfigurableCartItem?.configurable_options?.firstOrNull { it?.option_label?.lowercase()?.contains("colour") == true }
        val size =
            it.asConfigurableCartItem?.configurable_options?.firstOrNull { it?.option_label?.lowercase()?.contains("size") == true }
        val selectedOptions = "${color?.value_label}, ${size?.value_label}"
        // For configurable items, the first option's simple SKU names the chosen variant.
        // Otherwise the parent product's SKU is used.
        val sku = it.asConfigurableCartItem?.configurable_options?.firstOrNull()?.simple_sku
            ?: product.sku
        val outOfStock = product.stock_status == ProductStockStatus.OUT_OF_STOCK
        // Prices are converted for the whole quantity.
        val price = it.fragments.cartItemPricesFragment.prices?.asDomainEntity(qty)
            ?: throw PlatformException.UnexpectedNullException
        // Non-configurable items fall back to the product's own colour and size, with empty text
        // where either is missing.
        val selectedOptionsList =
            it.asConfigurableCartItem?.configurable_options?.filterNotNull()?.map {
                it.value_label
            } ?: listOf((product.color ?: ""), (product.size ?: ""))

        // The selected customizable option wins; otherwise the product's first checkbox option, unchecked
        val customizableOption =
            it.asConfigurableCartItem?.customizable_options?.firstOrNull()?.let { option ->
                option.values.firstOrNull()?.let { value ->
                    CartCheckbox(
                        title = value.label,
                        price = value.price.value,
                        isChecked = true,
                        optionID = option.id.toString(),
                        optionTypeID = value.value.toIntOrNull() ?: 0
                    )
                }
            } ?: it.asConfigurableCartItem?.product?.fragments?.cartProductFragment?.asConfigurableProduct?.options?.map { it?.asCustomizableCheckboxOption }?.filterNotNull()?.firstOrNull()
                ?.let {
                    // This fallback checkbox takes its title and price from the first value, or
                    // the option's title if there is none.
                    CartCheckbox(
                        title = it.value?.firstOrNull()?.title ?: it.title ?: "",
                        price = it.value?.firstOrNull()?.price ?: 0.0,
                        isChecked = false,
                        optionID = it.option_id.toString(),
                        optionTypeID = it.value?.firstOrNull()?.option_type_id ?: 0
                    )
                }

        // Only the first stock entry counts. A missing entry means zero stock, so any quantity is
        // flagged, e.g. quantity 3 against 2 salable is unavailable.
        val stockAvailable = it.cart_item_stock?.firstOrNull()?.salable_quantity?.toInt() ?: 0
        val isQtyUnavailable = qty > stockAvailable && !isGiftCard
        // The checkbox always starts unchecked here.
        val cellularEnabled = false
        // Prefer the image for the selected colour over the product image.
        val productImage = color?.scene_seven_image_url ?: product.scene_seven_image_url
        val cartProduct = CartProduct(
            backEndId = backEndId,
            product = productDomainEntity,
            isOutOfStock = outOfStock,
            quantity = qty,
            availableQuantity = stockAvailable,
            isQtyUnavailable = isQtyUnavailable,
            isCheckboxChecked = cellularEnabled,
            selectedOptions = selectedOptionsList,
            sku = sku ?: "",
            productPrice = price,
            colorAndSize = selectedOptions,
            customizableOptionCheckbox = customizableOption,
            sceneSevenImageUrl = productImage
        )
        cartProduct
    }
}

private fun CartProductFragment.priceForProduct(): Price = price_range.fragments.priceRangeFragment.asDomainEntity()
/**
 * A missing uid, name or SKU throws. Images and badges are always empty, and the image URL comes
 * from the first badge.
 */
private fun CartProductFragment.toCategoryProduct(): CategoryProduct = CategoryProduct(
    backEndId = uid ?: throw PlatformException.ResponseDecodingFailed,
    productName = name ?: throw PlatformException.ResponseDecodingFailed,
    images = listOf(),
    price = priceForProduct(),
    brand = brand ?: "",
    label = labels?.firstOrNull()?.phrase ?: "",
    badges = listOf(),
    imageUrl = badges?.firstOrNull()?.url ?: "",
    sku = sku ?: throw PlatformException.ResponseDecodingFailed,
    badgeDirection = CategoryProduct.BadgeDirection.BOTTOM_LEFT,
    productBadgeDirection = CategoryProduct.BadgeDirection.TOP_RIGHT,
    productTypeEnum = productTypeFromTypeName(this.__typename),
    isMadeToOrder = made_to_order ?: false,
    sceneSevenImageUrl = scene_seven_image_url ?: "",
    isCellularEnabled = categories?.contains(categories?.firstOrNull { it?.name == "Cellular" })
        ?: false,
)

fun CartProductFragment.asDomainEntity() = toCategoryProduct()
