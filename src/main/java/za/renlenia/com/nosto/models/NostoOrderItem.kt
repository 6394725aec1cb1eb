/*
 * One purchased line item: product, SKU, currency, unit price and quantity.
 */
package za.renlenia.com.nosto.models

data class NostoOrderItem(
    val name: String,
    val productId: String,
    val skuId: String,
    val priceCurrencyCode: String,
    val unitPrice: Double,
    val quantity: Int
)
