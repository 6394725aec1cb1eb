/*
 * displayPrice holds the price for STANDARD; for DISCOUNT it holds the discounted price, with
 * originalPrice kept separately.
 */
package app.mad.libs.domain.entities.cart

sealed class CartPrice(val displayPrice: String) {
    class STANDARD(val price: String) : CartPrice(price)
    class DISCOUNT(val originalPrice: String, val discountedPrice: String) : CartPrice(discountedPrice)
}
