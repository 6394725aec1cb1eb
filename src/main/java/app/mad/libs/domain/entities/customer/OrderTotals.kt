/*
 * Holds an order's money totals: subtotal and grand total are required, while tax, shipping and
 * discount default to null.
 */
package app.mad.libs.domain.entities.customer

import app.mad.libs.domain.entities.cart.Money

data class OrderTotals(
    val taxTotal: Money? = null,
    val subtotal: Money,
    val grandTotal: Money,
    val shippingTotal: Money? = null,
    val discount: Money? = null
)
