/*
 * Holds just the orderNumber string, with data-class value equality.
 */
package app.mad.libs.domain.entities.mrpmoney.vas

data class VASOrderResponse(
        val orderNumber: String
)
