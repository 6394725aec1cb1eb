/*
 * Immutable value pairing a token string with the Money amount paid and the units it gives.
 */
package app.mad.libs.domain.entities.mrpmoney

import app.mad.libs.domain.entities.cart.Money

data class VASElectricityToken(
    val amount: Money,
    val token: String,
    val units: Double
)
