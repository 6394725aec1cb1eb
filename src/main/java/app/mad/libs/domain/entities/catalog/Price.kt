/*
 * Models the shapes a product price can take, and each variant passes one of its own strings up as
 * simplePrice, the single value shown.
 */
package app.mad.libs.domain.entities.catalog

sealed class Price(val simplePrice: String) {
    data class Standard(val price: String) : Price(price)
    /**
     * For a range, simplePrice is the low bound only.
     */
    data class Range(val lowPrice: String, val highPrice: String) : Price(lowPrice)
    data class Markdown(val originalPrice: String,
                        val markedDownPrice: String) :
        Price(markedDownPrice)

    /**
     * simplePrice is the marked-down low price, so neither original price reaches it.
     */
    data class DiscountedRange(val originalLowPrice: String,
                               val originalHighPrice: String,
                               val markedDownLowPrice: String,
                               val markedDownHighPrice: String) :
        Price(markedDownLowPrice)
}
