/*
 * Models where an order ships: either a door-to-door address, or a physical or Pargo store
 * identified by id, whose address may be absent.
 */
package app.mad.libs.domain.entities.checkout.shipping

import app.mad.libs.domain.entities.customer.Address

sealed class ShippingLocation {
    class DoorToDoorAddress(val address: Address) : ShippingLocation()
    class PhysicalStore(val id: String, val address: Address?) : ShippingLocation()
    class PargoStore(val id: String, val address: Address?) : ShippingLocation()
}
