/*
 * Builds delivery address choices from the address list and the shipping data, and writes the
 * shared giftRegAddress reference as a side effect. The current address is the door-to-door
 * location's address, or else the list entry whose id string matches the saved selected id. An
 * externally selected address overrides it as the selected one.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.ShippingData
import app.mad.libs.domain.entities.checkout.shipping.ShippingLocation
import app.mad.libs.domain.entities.checkout.shipping.ShippingMethod.ShippingMethodType
import app.mad.libs.domain.entities.customer.Address
import app.mad.libs.mageclient.screens.bag.delivery.model.CheckoutOptionSet
import app.mad.libs.mageclient.screens.bag.state.ClientSideCheckoutState

import kotlin.Pair
import kotlin.jvm.internal.Ref

internal class AvailableDeliveryAddresses(
    private val giftRegAddress: Ref.ObjectRef<Address?>
) : (Pair<List<Address>, ShippingData>) -> CheckoutOptionSet<Address> {
    override fun invoke(it: Pair<List<Address>, ShippingData>): CheckoutOptionSet<Address> {
        val all = it.first
        val current = it.second.currentShipping
        val saved = it.second.savedShippingData
        val currentAddress = (current.shippingLocation as? ShippingLocation.DoorToDoorAddress)?.address
            ?: saved?.selectedShippingAddressId?.let { id -> all.find { it.id?.toString() == id } }
        val giftRegAddresses = it.second.shippingMethods.find { it.type == ShippingMethodType.DOORTODOORGIFTREGISTRY }
            ?.reservedAddresses
        // The gift-registry method's first reserved address wins; otherwise the current address,
        // which may be null, is stored.
        giftRegAddress.element = giftRegAddresses?.firstOrNull() ?: currentAddress

        val externallySelectedAddress = ClientSideCheckoutState.externallySelectedShippingAddress
        val selectedAddress = externallySelectedAddress ?: currentAddress
        // The selected address is offered separately from the remaining ones
        var currentAddresses = all
        if (selectedAddress != null) {
            // Drops the entry with the selected id so it is not listed twice; with no match the
            // full list stays, e.g. ids 5 and 7 with 7 selected leave only 5.
            currentAddresses = all.find { selectedAddress.id == it.id }?.let { all - it } ?: all
        }
        return CheckoutOptionSet(currentAddresses, selectedAddress)
    }
}
