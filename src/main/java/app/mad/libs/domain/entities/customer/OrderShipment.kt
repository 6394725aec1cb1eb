/*
 * Holds one shipment's id plus its tracking number, title and carrier.
 */
package app.mad.libs.domain.entities.customer

data class OrderShipment(
    val id: String,
    val trackingNumber: String,
    val trackingTitle: String,
    val trackingCarrier: String
)
