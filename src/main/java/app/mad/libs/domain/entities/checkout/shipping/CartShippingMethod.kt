/*
 * One cart shipping option with its codes, cost and type; the delivery estimate defaults to null.
 */
package app.mad.libs.domain.entities.checkout.shipping

import app.mad.libs.domain.entities.cart.Money

data class CartShippingMethod(
    val title: String,
    val carrierCode: String,
    val methodCode: String,
    val amount: Money,
    val estimatedDeliveryDate: String? = null,
    val type: ShippingMethod.ShippingMethodType
)
