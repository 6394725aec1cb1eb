/*
 * Converts a catalog Product into the domain CategoryProduct used for visual-search results. Only
 * id, name and sku are taken from the product itself. Price, brand, swatches and status label come
 * from the debug generators, each called with the sku.
 */
package app.mad.libs.mageplatform.repositories.visualsearch.adapters

import app.mad.libs.domain.entities.catalog.Category
import app.mad.libs.mageplatform.repositories.catalog.types.product.Product
import app.mad.libs.mageplatform.util.domaindebug.DebugBadgeAndStatusGenerator
import app.mad.libs.mageplatform.util.domaindebug.DebugBrandGenerator
import app.mad.libs.mageplatform.util.domaindebug.DebugPriceGenerator
import app.mad.libs.mageplatform.util.domaindebug.DebugSwatchGenerator

/**
 * A null id or name becomes an empty string, and so does a null brand or status label. Thumbnails
 * are always empty, the badge is blank, source is Visenze, type is Configurable and madeToOrder is
 * false, whatever the product holds.
 */
fun Product.asDomainEntity(): Category.CategoryProduct {
    return Category.CategoryProduct(
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        thumbnails = emptyList(),
        price = DebugPriceGenerator.DEBUG_GENERATED_PRICE(this.sku),
        brand = DebugBrandGenerator.DEBUG_GENERATE_RANDOM_BRAND(this.sku).orEmpty(),
        colours = DebugSwatchGenerator.DEBUG_GENERATE_SWATCHES(this.sku),
        badge = "",
        statusLabel = DebugBadgeAndStatusGenerator.DEBUG_RANDOM_STATUS_LABEL(this.sku).orEmpty(),
        statusLabelAlignment = Category.CategoryProduct.BadgeDirection.TOP_RIGHT,
        badgeAlignment = Category.CategoryProduct.BadgeDirection.BOTTOM_LEFT,
        source = Category.CategoryProduct.Source.Visenze,
        type = Category.CategoryProduct.ProductType.Configurable,
        madeToOrder = false,
        sku = this.sku
    )
}
