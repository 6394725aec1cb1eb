/*
 * Bundles a placed order with a string payload as one immutable value.
 */
package app.mad.libs.domain.entities.checkout.payment

import app.mad.libs.domain.entities.order.PlacedOrder

data class ThirdPartyCheckoutData(
    val placedOrder: PlacedOrder,
    val payloadData: String
)
