/*
 * Holds a category's price range with optional applied bounds that default to null, and formats
 * each end of the range behind the currency symbol.
 */
package app.mad.libs.domain.entities.catalog

data class CategoryMinMaxPrice(
    val minimumPrice: Float,
    val maximumPrice: Float,
    val currencySymbol: String,
    val appliedMinPrice: Float? = null,
    val appliedMaxPrice: Float? = null
) {
    /**
     * Floors the value before printing but keeps it a float, so symbol R and 12.75 give R12.0.
     */
    val currencyMinPrice: String
        get() = "${currencySymbol}${Math.floor(minimumPrice.toDouble()).toFloat()}"
    val currencyMaxPrice: String
        get() = "${currencySymbol}${Math.floor(maximumPrice.toDouble()).toFloat()}"
}
