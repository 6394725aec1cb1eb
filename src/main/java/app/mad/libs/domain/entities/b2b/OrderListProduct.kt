/*
 * Pairs a catalog category product with its list-entry id, quantity, out-of-stock and selection
 * flags, and an optional image string.
 */
package app.mad.libs.domain.entities.b2b

import app.mad.libs.domain.entities.catalog.Category

data class OrderListProduct(
    val id: String,
    val product: Category.CategoryProduct,
    val outOfStock: Boolean,
    val qty: Int,

    val isSelected: Boolean,
    val scene7Image: String?
)
