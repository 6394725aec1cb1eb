/*
 * Immutable value for one registry item, pairing requested and fulfilled counts with its catalog
 * product, stock flag and purchasers.
 */
package app.mad.libs.domain.entities.giftregistry

import app.mad.libs.domain.entities.catalog.Category

/**
 * quantitySelected defaults to null when no amount is given.
 */
data class GiftRegistryProduct(
    val id: String,
    val quantityRequested: Int,
    val quantityFulfilled: Int,
    val sku: String,
    val name: String,
    val product: Category.CategoryProduct,
    val isInStock: Boolean,
    val variant: String,
    val configurationUids: List<String>,
    val purchasers: List<GiftRegistryItemPurchaser>,
    val quantitySelected: Int? = null
)
