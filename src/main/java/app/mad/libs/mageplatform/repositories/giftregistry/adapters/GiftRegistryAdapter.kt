/*
 * Converts gift registry GraphQL responses into domain entities: search hits become
 * GiftRegistrySearchResult, full registry fragments become GiftRegistry with a shipping Address,
 * and each registry item becomes a GiftRegistryProduct wrapping a CategoryProduct. Control runs
 * from a registry fragment down through every item list into the item mapper, then into the price
 * lookup and the product mapper. Missing optional fields fall back to fixed defaults, but a
 * required id, sku or name that is absent throws a PlatformException. Such a throw is not caught
 * here, so it aborts the whole registry mapping.
 */
package app.mad.libs.mageplatform.repositories.giftregistry.adapters

import app.mad.libs.domain.entities.catalog.Category.CategoryProduct
import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.domain.entities.customer.Region
import app.mad.libs.domain.entities.giftregistry.GiftRegistry
import app.mad.libs.domain.entities.giftregistry.GiftRegistryItemPurchaser
import app.mad.libs.domain.entities.giftregistry.GiftRegistryProduct
import app.mad.libs.domain.entities.giftregistry.GiftRegistrySearchResult
import app.mad.libs.domain.entities.giftregistry.OwnershipType
import app.mad.libs.domain.exceptions.platform.PlatformException
import app.mad.libs.mageplatform.api.fragment.GiftRegistryFragment
import app.mad.libs.mageplatform.api.fragment.GiftRegistryItemFragment
import app.mad.libs.mageplatform.api.giftregistry.GetGiftRegistryTypesQuery
import app.mad.libs.mageplatform.api.giftregistry.SearchGiftRegistriesQuery
import app.mad.libs.mageplatform.api.type.ProductStockStatus
import app.mad.libs.mageplatform.extension.productTypeFromTypeName
import app.mad.libs.mageplatform.repositories.catalog.adapters.asDomainEntity
import app.mad.libs.mageplatform.util.date.toZonedDate
import org.threeten.bp.ZonedDateTime

/**
 * Parses the date with the pattern "uuuu-MM-dd"; any exception from toZonedDate yields null, so a
 * malformed event date leaves the date empty instead of failing the mapping.
 */
private fun parseEventDate(dateString: String): ZonedDateTime? =
    try { dateString.toZonedDate("uuuu-MM-dd") } catch (_: Exception) { null }

/**
 * The date is null both when event_date is absent and when it fails to parse.
 */
fun SearchGiftRegistriesQuery.SearchGiftRegistry.asDomainEntity() =
    GiftRegistrySearchResult(
        date = event_date?.let { parseEventDate(it) },
        id = gift_registry_uid,
        title = event_title
    )

/**
 * The type label comes from the caller's registryTypes list by matching uid against
 * type?.uid.toString(); with no type, the key and registryTypeCode become the text "null" and the
 * label falls back to "N/A". Counts default to 0, the active, public and opt-in flags to true, and
 * strings to "". In each item list, mapNotNull drops only null entries, so an item missing its
 * uid, sku or name throws out of the whole call.
 */
fun GiftRegistryFragment.asDomainEntity(
    registryTypes: List<GetGiftRegistryTypesQuery.GiftRegistryType>,
    ownershipType: OwnershipType
) = GiftRegistry(
    id = uid,
    date = event_date?.let { parseEventDate(it) },
    title = event_name ?: "",
    registryType = registryTypes.find { it.uid == type?.uid.toString() }?.label ?: "N/A",
    registryTypeCode = type?.uid.toString(),
    message = message ?: "",
    inStockProducts = in_stock_items?.mapNotNull { it?.fragments?.giftRegistryItemFragment?.asDomainEntity() } ?: emptyList(),
    outOfStockProducts = out_of_stock_items?.mapNotNull { it?.fragments?.giftRegistryItemFragment?.asDomainEntity() } ?: emptyList(),
    products = items?.mapNotNull { it?.fragments?.giftRegistryItemFragment?.asDomainEntity() } ?: emptyList(),
    totalItems = total_items ?: 0,
    boughtItems = bought_items ?: 0,
    isActive = is_active ?: true,
    isPublic = is_public ?: true,
    preferredDeliveryMethodCode = preferred_delivery_method_code ?: "",
    ownershipType = ownershipType,
    address = asAddressEntity(),
    dailyOptIn = daily_update_opt_in ?: true,
    weeklyOptIn = weekly_update_opt_in ?: true,
)

/**
 * Builds a Region even when shipping_address is absent, so region is never null, only its fields.
 * Both default flags are always false, missing names become "", null street lines become "", and
 * email is the registry's customer_email.
 */
fun GiftRegistryFragment.asAddressEntity() =
    Address(
        addressLabel = shipping_address?.address_label,
        city = shipping_address?.city,
        countryId = shipping_address?.country_code?.rawValue,
        defaultShipping = false,
        defaultBilling = false,
        firstname = shipping_address?.firstname ?: "",
        id = shipping_address?.id,
        lastname = shipping_address?.lastname ?: "",
        postcode = shipping_address?.postcode,
        region = Region(
            regionCode = shipping_address?.region?.region_code,
            regionLabel = shipping_address?.region?.region,
            regionID = shipping_address?.region?.region_id
        ),
        street = shipping_address?.street?.map { it ?: "" },
        telephone = shipping_address?.telephone,
        email = customer_email,
        suburb = shipping_address?.suburb
    )

fun GiftRegistryItemFragment.asDomainEntity(): GiftRegistryProduct {
    // The first option whose label contains "colour" in any case supplies the colour; a label
    // spelled "color" does not match.
    val colourString = configurable_options?.find { it?.option_label?.lowercase()?.contains("colour") == true }?.value_label ?: ""
    val sizeString = configurable_options?.find { it?.option_label?.lowercase()?.contains("size") == true }?.value_label ?: ""
    // Blank parts are dropped before joining, e.g. colour "Red" with size "M" gives "Red, M",
    // while colour "Red" alone gives "Red".
    val optionsString = listOf(colourString, sizeString).filter { it.isNotBlank() }.joinToString(", ")

    val price = priceForProduct(fragment = this)

    // Kotlin evaluates named arguments in the order written, so the sku check throws
    // UnexpectedNullException on a missing product before product!! is reached. isInStock is false
    // unless stock_status is exactly IN_STOCK, including when it is null.
    return GiftRegistryProduct(
        id = uid ?: throw PlatformException.UnexpectedNullException,
        quantityRequested = quantity.toInt(),
        quantityFulfilled = quantity_fulfilled.toInt(),
        sku = this.product?.fragments?.giftRegistryCartProductFragment?.sku ?: throw PlatformException.UnexpectedNullException,
        name = this.product?.fragments?.giftRegistryCartProductFragment?.name ?: throw PlatformException.UnexpectedNullException,
        product = this.product!!.asDomainEntity(price = price),
        isInStock = this.product?.fragments?.giftRegistryCartProductFragment?.stock_status == ProductStockStatus.IN_STOCK,
        variant = optionsString,
        // Attribute uids of the variant the item names by its child sku (a colour-only item has no size to match)
        configurationUids = this.product?.fragments?.giftRegistryCartProductFragment?.asConfigurableProduct?.variants?.find { it?.product?.sku == childSku }?.attributes?.map { it?.uid ?: "" } ?: listOf(),
        purchasers = purchasers?.filterNotNull()?.map { GiftRegistryItemPurchaser(
            estimatedDelivery = it.estimated_delivery_date,
            orderNumber = it.order_number ?: "",
            orderStatus = it.order_status ?: "",
            purchaserEmail = it.purchaser_email ?: "",
            purchaserName = it.purchaser_name ?: "",
            qtyPurchased = it.qty_purchased
        ) } ?: emptyList()
    )
}

/**
 * Looks up a price only for configurable products, from the variant whose sku equals childSku.
 */
private fun priceForProduct(fragment: GiftRegistryItemFragment): Price {
    val product = fragment.product?.fragments?.giftRegistryCartProductFragment?.asConfigurableProduct
    val variant = product?.variants?.firstOrNull { it?.product?.sku == fragment.childSku }
    // With no configurable data, no matching variant or no price range, the price falls back to
    // Price.Standard("0").
    return variant?.product?.price_range?.fragments?.priceRangeFragment?.asDomainEntity() ?: Price.Standard("0")
}

/**
 * Public entry point for the private toCategoryProduct mapping.
 */
fun GiftRegistryItemFragment.Product.asDomainEntity(price: Price): CategoryProduct = this.toCategoryProduct(price)

/**
 * Missing uid, name or sku throws ResponseDecodingFailed. Thumbnails and colours are always empty,
 * only the first badge url and first label phrase are used, alignments are fixed, and madeToOrder
 * is always false.
 */
private fun GiftRegistryItemFragment.Product.toCategoryProduct(price: Price) = CategoryProduct(
    id             = fragments.giftRegistryCartProductFragment.uid  ?: throw PlatformException.ResponseDecodingFailed,
    name           = fragments.giftRegistryCartProductFragment.name ?: throw PlatformException.ResponseDecodingFailed,
    thumbnails     = emptyList(),
    price          = price,
    brand          = fragments.giftRegistryCartProductFragment.brand ?: "",
    colours        = emptyList(),
    badge          = fragments.giftRegistryCartProductFragment.badges?.firstOrNull()?.url ?: "",
    statusLabel    = fragments.giftRegistryCartProductFragment.labels?.firstOrNull()?.phrase ?: "",
    statusLabelAlignment = CategoryProduct.BadgeDirection.TOP_RIGHT,
    badgeAlignment = CategoryProduct.BadgeDirection.BOTTOM_LEFT,
    sku            = fragments.giftRegistryCartProductFragment.sku ?: throw PlatformException.ResponseDecodingFailed,
    type           = productTypeFromTypeName(fragments.giftRegistryCartProductFragment.__typename),
    madeToOrder    = false
)
