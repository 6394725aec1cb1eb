/*
 * Groups a cart's price breakdown as labelled quote items plus Money totals.
 */
package app.mad.libs.domain.entities.cart

/**
 * Discounts and delivery may be null, while applied taxes are always a list.
 */
data class CartPrices(
    val appliedTaxes: List<CartQuoteItem>,
    val discounts: List<CartQuoteItem>?,
    val deliveryTotal: CartQuoteItem?,
    val grandTotal: Money,
    val subtotalExludingTax: Money,
    val subtotalIncludingTax: Money,
    val subtotalWithDiscountExcludingTax: Money,
)
