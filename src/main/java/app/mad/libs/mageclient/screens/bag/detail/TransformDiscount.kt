/*
 * Builds the savings caption from the sum of a cart's discount amounts.
 */
package app.mad.libs.mageclient.screens.bag.detail

import app.mad.libs.domain.entities.cart.Cart

internal object TransformDiscount : (Cart) -> String {
    override fun invoke(cart: Cart) : String {
        val sum = cart.prices.discounts
            ?.sumOf { it.amount.value.toDouble() } ?: 0.0
        // Null discounts or a sum of zero give an empty string; for example, discounts of 10 and
        // 2.5 give "You've Saved R12.50".
        return if (sum > 0) {
            val text = "R%.2f".format(sum)
            "You've Saved $text"
        } else {
            ""
        }
    }
}
