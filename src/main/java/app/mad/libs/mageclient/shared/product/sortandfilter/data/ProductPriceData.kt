/*
 * Holds a group's full price bounds; the current bounds stay null unless given.
 */
package app.mad.libs.mageclient.shared.product.sortandfilter.data

data class ProductPriceData(
    val groupKey: String,
    val minPrice: Float,
    val maxPrice: Float,
    val currentMinPrice: Float? = null,
    val currentMaxPrice: Float? = null,
)
