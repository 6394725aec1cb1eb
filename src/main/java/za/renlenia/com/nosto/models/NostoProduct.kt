/*
 * Carries one product's display data: name, image links, list and current price with currency
 * code, brand, colours, badge and labels, SKU and link.
 */
package za.renlenia.com.nosto.models

/**
 * Only isEmpty can change after creation; isEmpty defaults to false and itemId to null when
 * omitted.
 */
data class NostoProduct(
    val id: String,
    val name: String,
    val thumbnails: List<String>,
    val listPrice: Double,
    val price: Double,
    val currencyCode: String,
    val brand: String,
    val colours: List<String>,
    val badge: String,
    val statusLabel: String,
    val labels: List<String>,
    val sku: String,
    val url: String,
    var isEmpty: Boolean = false,
    val itemId: Int? = null,
)
