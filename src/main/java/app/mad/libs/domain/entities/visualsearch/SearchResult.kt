/*
 * Pairs a product SKU with its category, both plain strings.
 */
package app.mad.libs.domain.entities.visualsearch

data class SearchResult(
    val sku: String,
    val category: String
)
