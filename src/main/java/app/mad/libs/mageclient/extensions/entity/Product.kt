/*
 * Reads the first simple product's SKU or price, falling back to associatedSku or the product's
 * own price when a value is null.
 */
package app.mad.libs.mageclient.extensions.entity

import app.mad.libs.domain.entities.catalog.Price
import app.mad.libs.domain.entities.catalog.Product

fun Product.firstSimpleSKU() =
    simpleProducts.firstOrNull()?.customScene7Sku
        ?: simpleProducts.firstOrNull()?.associatedSku

fun Product.priceForFirstOption(): Price? =
    simpleProducts.firstOrNull()?.price ?: this.price
