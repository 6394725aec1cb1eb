/*
 * Pairs a currency code with a float amount and renders it with two decimals.
 */
package app.mad.libs.domain.entities.cart

data class Money(
    val currency: String,
    val value: Float
) {
    override fun toString(): String {
        // ZAR prints with an R prefix, e.g. R12.50; any other code is prefixed as-is, e.g.
        // USD3.00.
        return if (currency == "ZAR") {
            "R%.2f".format(value)
        } else {
            (currency + "%.2f").format(value)
        }
    }
}
