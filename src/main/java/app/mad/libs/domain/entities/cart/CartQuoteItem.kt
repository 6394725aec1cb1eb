/*
 * One labelled Money amount, used by CartPrices for tax, discount and delivery lines.
 */
package app.mad.libs.domain.entities.cart

data class CartQuoteItem(
    val amount: Money,
    val label: String
)
