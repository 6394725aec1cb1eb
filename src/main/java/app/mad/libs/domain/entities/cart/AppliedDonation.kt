/*
 * Records a donation held in the cart by integer id, price and quantity.
 */
package app.mad.libs.domain.entities.cart

import app.mad.libs.domain.entities.catalog.Price

data class AppliedDonation(
    val id: Int,
    val price: Price,
    val qty: Int
)
