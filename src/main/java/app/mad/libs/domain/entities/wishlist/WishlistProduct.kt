/*
 * Holds one wishlist line item with its quantity, chosen options, price and stock state.
 */
package app.mad.libs.domain.entities.wishlist

import app.mad.libs.domain.entities.catalog.Price

/**
 * Only qty is mutable; optionIds defaults to empty, and scene7Sku may be null.
 */
data class WishlistProduct(
        val id: String,
        val sku: String,
        val wishlistProductId: String,
        var qty: Int,
        val simpleSku: String,
        val variantDescription: String,
        val options: List<String>,
        val name: String,
        val price: Price,
        val outOfStock: Boolean,
        val optionIds: List<String> = emptyList(),
        val scene7Sku: String?
)
